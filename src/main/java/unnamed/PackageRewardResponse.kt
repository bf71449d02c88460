package unnamed

/**
 * The answer of OfferwallApi.getPackageReward (the offerwall for the user).
 */
class PackageRewardResponse
