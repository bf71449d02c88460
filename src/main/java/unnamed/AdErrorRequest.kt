package unnamed

/**
 * Body of RewardApi's saveAdError. Nothing in the app sends it yet, so it carries no field.
 */
class AdErrorRequest
