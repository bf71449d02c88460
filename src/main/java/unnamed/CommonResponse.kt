package unnamed

/**
 * Plain answer of several RewardApi calls. The app reads no field of it.
 */
class CommonResponse
