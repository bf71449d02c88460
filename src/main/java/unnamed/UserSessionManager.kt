package unnamed

import com.applovin.sdk.AppLovinSdk
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.profile.model.ProfileRepository
import com.lorvafen.shared.services.MaxLikesNotificationWorker

/**
 * Process-wide session state. Observer list and user field changes are guarded by lock; token,
 * config, offer and loggedIn are set without it.
 */
object UserSessionManager {

    private var token: String? = null

    // Read as properties by other classes (UserSessionManager.user / .config / .offer) and through
    // getUser()/getConfig()/getOffer(); the getters get other JVM names so the two forms don't clash.
    @get:JvmName("currentConfig")
    var config: Config? = null
        private set

    @get:JvmName("currentUser")
    var user: User? = null
        private set

    @get:JvmName("currentOffer")
    var offer: PackageInfoResponse? = null
        private set

    private var loggedIn = false
    private val lock = Any()

    /**
     * The object itself, for callers that reach the session as UserSessionManager.instance
     * (Java: UserSessionManager.getInstance()).
     */
    @JvmStatic
    val instance: UserSessionManager
        get() = this


    private val observers = mutableListOf<Observer>()

    /**
     * Every method has an empty default body, so an observer overrides only the events it needs.
     */
    interface Observer {
        fun onConfigChanged(config: Config?) {}
        fun onChange(user: User?) {}
        fun onEarnedCoins(coins: Long) {}

        // Called when a site offer has been completed
        fun onCompleteSiteOffer(){

        }

        // Called with the user's updated balance text
        fun onBalanceUpdated(userBalanceWithCurrency:String?){

        }
    }

    fun notifySiteOfferCompleted(){
        synchronized(lock) {
            // Iterate over a snapshot to prevent ConcurrentModificationException
            observers.toList().forEach { it.onCompleteSiteOffer() }
        }
    }

    fun getCoinBalance(): Long {
        return user?.credits ?: 0L
    }

    // Read as a property too (UserSessionManager.coinBalance).
    @get:JvmName("currentCoinBalance")
    val coinBalance: Long
        get() = getCoinBalance()

    /**
     * The signed-in user's username, for the chat info texts; null with no user.
     */
    fun getUsername(): String? = user?.username


    fun getConfig(): Config? {
        return config
    }


    fun getOffer() = offer

    fun getToken(): String? {
        return token
    }

    @JvmStatic
    fun getUser(): User? {
        return user
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }

    fun notifyConfigChanged() {
        synchronized(lock) {
            observers.toList().forEach { it.onConfigChanged(config) }
        }
    }

    fun notifyUserChanged() {
        synchronized(lock) {
            // Iterate over a snapshot to prevent ConcurrentModificationException
            observers.toList().forEach { it.onChange(user) }
        }
    }

    fun notifyCoinsEarned(event: EarnedCoins) {
        synchronized(lock) {
            observers.forEach { it.onEarnedCoins(event.coinCount) }
        }
    }

    fun notifyBalanceUpdated() {
        synchronized(lock) {
            observers.forEach {
                // If there is no user or no balance text, no observer is called.
                val balance = user?.userBalanceWithCurrency
                if (balance != null) {
                    it.onBalanceUpdated(balance)
                }
            }
        }
    }

    fun updateBalance(userBalanceWithCurrency: String){
        synchronized(lock) {
            user?.userBalanceWithCurrency = userBalanceWithCurrency
        }
        notifyBalanceUpdated()
    }


    fun recordEarnedCredits(earnedCredits: EarnedCoins) {
        // Update the user's coins
        updateCoins(earnedCredits.totalCoins, earnedCredits.percentOfMinCashOut)
        // Notify observers
        notifyCoinsEarned(earnedCredits)
    }

    /**
     * Records two events: the like credits, then the bonus credits (0 when bonusCredits is null).
     * Both carry like.totalCredits, so the stored balance ends at that total.
     */
    fun handleLike(like: PostByIdResponse) {
        synchronized(lock) {
            // Update user credits
            var earnedCredits = EarnedCoins(like.credits, like.totalCredits, user?.percentOfMinCashOut)
            // The nested calls take lock again. JVM monitors are reentrant, so this does not
            // block.
            recordEarnedCredits(earnedCredits)

            earnedCredits = EarnedCoins(like.bonusCredits?.toLong() ?: 0L, like.totalCredits, user?.percentOfMinCashOut)
            recordEarnedCredits(earnedCredits)

            // Update likes left for user
            user?.apply {
                likesLeft = like.likesLeft
                haveMaxLikes = false
                timeToMaxLikes = like.timeToMaxLikes
            }
            MaxLikesNotificationWorker.scheduleMaxLikesWork()


        }
        notifyUserChanged()
    }

    fun setOffer(offer: PackageInfoResponse) {
        // An offer with a null or empty url is ignored, and the previous offer is kept.
        if (offer.url.isNullOrEmpty()){
            return
        }
        this.offer = offer
    }

    /**
     * coinsCount replaces the balance rather than adding to it. With no user set, nothing is
     * stored but observers are still notified.
     */
    fun updateCoins(coinsCount: Long, percentOfMinCashOut: Double?) {
        synchronized(lock) {
            // Update user's coin balance
            user?.credits = coinsCount

            // If a percentage is provided, update the user's percentage of minimum cash out
            percentOfMinCashOut?.let {
                user?.percentOfMinCashOut = it
            }
        }
        // Notify observers about the user change
        notifyUserChanged()
    }

    fun setConfig(config: Config) {
        this.config = config
        notifyConfigChanged()
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun login(user: User) {
        synchronized(lock) {
            loggedIn = true

            ProfileRepository.instance.updateProfile(user.profile)

            AppLovinSdk.getInstance(BaseApplication.instance).setUserIdentifier(user.id)

            // The user is stored and observers notified only after the profile and AppLovin
            // identifier calls return.
            this.user = user
            notifyUserChanged()
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    fun addObserver(observer: Observer) {
        synchronized(lock) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: Observer) {
        synchronized(lock) {
            // addObserver allows duplicates and this removes one entry, so an observer added twice
            // must be removed twice.
            if (observers.contains(observer)) {
                observers.remove(observer)
            }
        }
    }

}
