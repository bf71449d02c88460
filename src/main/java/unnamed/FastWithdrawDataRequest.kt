package unnamed

/**
 * Body of RewardApi's saveFastWithdrawData. Nothing in the app sends it yet, so it carries no field.
 */
class FastWithdrawDataRequest
