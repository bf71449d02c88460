package unnamed

/**
 * Body of RewardApi's newAppIsDownloaded and giveRewardForDownloadedApp. Nothing in the app sends it yet, so it carries no field.
 */
class TestRequest
