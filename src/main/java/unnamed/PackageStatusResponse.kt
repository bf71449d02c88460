package unnamed

/**
 * The answer of OfferwallApi.getPackageStatus (the intro offers).
 */
class PackageStatusResponse
