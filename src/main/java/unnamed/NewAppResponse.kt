package unnamed

/**
 * Answer of RewardApi's newAppIsDownloaded and giveRewardForDownloadedApp. The app reads no field of it.
 */
class NewAppResponse
