package unnamed

/**
 * Answer of RewardApi's getConfig. The app reads no field of it.
 */
class ConfigResponse
