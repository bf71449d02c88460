package unnamed

/**
 * Body of RewardApi's sendForegroundStatus. Nothing in the app sends it yet, so it carries no field.
 */
class FeedRequest
