package unnamed

/**
 * Answer of RewardApi's getStatus and sendForegroundStatus. The app reads no field of it.
 */
class StatusResponse
