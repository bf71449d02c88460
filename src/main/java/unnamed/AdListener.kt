package unnamed

/**
 * A screen that follows both the loading of full-screen ads and their rewards
 * (AdManager.addAdListener).
 */
interface AdListener : AdLoadListener, RewardListener
