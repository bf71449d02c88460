package unnamed

/**
 * Body of RewardApi's markUserAsReal. Nothing in the app sends it yet, so it carries no field.
 */
class UserRealRequest
