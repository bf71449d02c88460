package unnamed

/**
 * Body of RewardApi's getStatus and getChatStatus. Nothing in the app sends it yet, so it carries no field.
 */
class StatusRequest
