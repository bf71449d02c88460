/*
 * Keeps one Socket.IO connection for the user and feeds credit, balance and withdraw data to
 * LiveData that callers attach through the setters. connect, or joinRoom(true), builds a
 * websocket-only socket from the configured URL, emits a join event with the user and device ids,
 * and registers the ping, credit, withdraw and message listeners, whose results reach the UI
 * thread through MainThreadRunner. Each ping postpones a queued ResetConnectionAction on
 * mainHandler; if pings stop, that action rebuilds the socket and rejoins. The joined flag blocks
 * repeat joins until reconnect, stop or setJoined clears it. REST calls through ReferralApi post
 * Resource.Success or Resource.Error into a LiveData the caller supplies.
 */
package unnamed

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.application.BaseApplication
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject

object CreditSocketManager: BaseStore(), UserSessionManager.Observer {

    /**
     * The object itself, for callers that reach it as CreditSocketManager.instance
     * (Java: CreditSocketManager.getInstance()).
     */
    @JvmStatic
    val instance: CreditSocketManager
        get() = this

    /**
     * These LiveData holders are null until a caller attaches one, and a post to a null holder is
     * skipped.
     */
    private var earnedCoinsLiveData: MutableLiveData<Resource<Long>>? = null
    private var balanceLiveData: MutableLiveData<Resource<Long>>? = null
    private var userStatusLiveData: MutableLiveData<Resource<WithdrawStatusUpdate>>? = null
    private var socket: Socket? = null
    /**
     * Guards joinRoom: while true, a non-forced join does nothing.
     */
    private var joined = false
    private var socketDisabled = false
    private var active = true

    override val store: AppPreferences
        get() = AppPreferences

    override val api: ReferralApi
        get() = ReferralApi

    private val mainHandler = Handler()
    private val gson = Gson()
    /**
     * Holds a System.nanoTime reading from the last ping, or -1 when no ping is recorded.
     */
    private var lastPingTime = -1L

    /**
     * The listeners are built once, so each registration on a socket passes the same instances.
     */
    private val withdrawStatusListener = Emitter.Listener { onWithdrawStatus(it) }
    private val userCreditsListener = Emitter.Listener { onUserCreditsUpdated(it) }
    private val pingListener = Emitter.Listener { onPingReceived(it) }
    private val sendMessageListener = Emitter.Listener { onSendMessage(it) }


    init {
        // Runs on first access to the object, so onChange and onEarnedCoins start forwarding into
        // the LiveData from then on.
        UserSessionManager.instance.addObserver(this)
    }

    fun onPingReceived(args: Array<Any>) {
        val action = ResetConnectionAction;
        // A queued reset is removed only when a previous ping is recorded and Elapsed.millisSince
        // reports at most 15 seconds; removeCallbacksAndMessages(null) also clears anything else
        // queued on mainHandler. With pings every 5 seconds, each ping drops the pending reset and
        // queues a new one, so no reset fires until pings stop.
        if (lastPingTime != -1L && Elapsed.millisSince(lastPingTime) / 1000 <= 15) {
            mainHandler.removeCallbacksAndMessages(null)
        }
        mainHandler.postDelayed({ action() }, 6000L)    // reset the connection unless another ping arrives within 6 seconds
        lastPingTime = System.nanoTime()
    }


    fun onUserCreditsUpdated(args: Array<Any>) {
        try {
            val data = args[0] as JSONObject
            // With the default updateUser, a missing userCredits or earnCredits key makes getLong
            // throw JSONException, which is dropped here, so nothing from that payload is applied.
            updateCreditsFromJson(data)
        } catch (e: JSONException) {
        }
    }

    fun onSendMessage(args: Array<Any>) {
        try {
            val data = args[0] as JSONObject
            // The payload is converted by Gson only when this block runs on the UI thread.
            MainThreadRunner.runOnUiThread {
                handleMessage(data)
            }
        } catch (e: JSONException) {

        }
    }

    private fun handleMessage(data: JSONObject) {
        val payload = parseCreditsPayload(data)
        LocalStore.addSocketMessage(payload)
    }

    fun parseCreditsPayload(data: JSONObject): SocketMessageResponse {
        return gson.fromJson(data.toString(), SocketMessageResponse::class.java)
    }

    // With updateUser set, the values are read from the socket payload instead of the arguments.
    fun updateCreditsFromJson(
        json: JSONObject?,
        userCredits: Long = -1,
        earnCredits: Long = -1,
        userBalanceEnd: String? = null,
        updateUser: Boolean = true
    ) {
        // Example: updateUser false, userCredits 500, earnCredits 20 and userBalanceEnd "5.00"
        // give EarnedCoins(20) with totalCoins 500, and the balance is set to "5.00". The -1
        // defaults are not treated as absent; only null values skip a step, for instance when json
        // is null with updateUser true.
        val updatedUserCredits = if (updateUser) json?.getLong("userCredits") else userCredits
        val updatedEarnedCredits = if (updateUser) json?.getLong("earnCredits") else earnCredits
        // The balance key is optional: a read failure only drops the balance update, while the
        // credit values still apply.
        val updatedUserBalance = if (updateUser) {
            try {
                json?.getString("userBalanceWithCurrency")
            } catch (e: Exception) {
                null
            }
        } else userBalanceEnd
        val earnedCreditsEntity: EarnedCoins? = updatedEarnedCredits?.let { EarnedCoins(it) }
        if (earnedCreditsEntity != null && updatedUserCredits != null) {
            earnedCreditsEntity.totalCoins = updatedUserCredits
        }
        // The values are computed on the calling thread, and only the UserSessionManager updates
        // run on the UI thread.
        MainThreadRunner.runOnUiThread {
            if (earnedCreditsEntity != null) {
                UserSessionManager.instance.recordEarnedCredits(earnedCreditsEntity)
            }
            if (updatedUserBalance != null) {
                UserSessionManager.instance.updateBalance(updatedUserBalance)
            }
        }
    }

    fun onWithdrawStatus(args: Array<Any>) {
        try {
            val data = args[0] as JSONObject
            MainThreadRunner.runOnUiThread {
                postWithdrawStatus(data)
            }
        } catch (e: JSONException) {
        }
    }

    private fun postWithdrawStatus(data: JSONObject) {
        val status = parseUserStatus(data)
        // postValue hands the value to the main thread; with no LiveData attached, the status is
        // dropped.
        userStatusLiveData?.postValue(Resource.Success(status))
    }

    fun parseUserStatus(data: JSONObject): WithdrawStatusUpdate {
        val status = gson.fromJson(data.toString(), WithdrawStatusUpdate::class.java)
        return status
    }

    val referrerId: String
        get() = store.getReferrerId().orEmpty()

    fun fetchBalance(temporaryLiveData: MutableLiveData<Resource<EarnedCoins>>) {
        api.getUserCredits(
            { result: EarnedCoins ->
                UserSessionManager.instance.recordEarnedCredits(result)
                temporaryLiveData.postValue(Resource.Success(result))
            },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }

    fun fetchUser(temporaryLiveData: MutableLiveData<Resource<UserDetailsResponse>>) {
        api.fetchUserDetails(
            { user: UserDetailsResponse -> temporaryLiveData.postValue(Resource.Success(user)) },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }

    fun setUserStatusLiveData(data: MutableLiveData<Resource<WithdrawStatusUpdate>>?) {
        // Passing null detaches the observer, and later withdraw events are then dropped.
        userStatusLiveData = data
    }

    fun hasAuthToken(): Boolean {
        // True only when a non-empty FCM token is stored.
        return !TextUtils.isEmpty(store.getFcmToken())
    }

    fun connect() {
        try {
            val options = IO.Options()
            options.transports = arrayOf("websocket")
            val config = UserSessionManager.instance.config
            // The configured socket URL wins; the literal is used only when there is no config or
            // it has no URL.
            val baseUrl = config?.socketBaseUrl ?: "https://socket-server.example"
            socket = IO.socket(baseUrl, options)
            // joined is cleared so that the following non-forced joinRoom goes ahead on the new
            // socket.
            joined = false
            joinRoom(false)
        } catch (t: Throwable) {
        }
    }

    fun markUserAsOnline(temporaryLiveData: MutableLiveData<Resource<ActionResult>>) {
        api.markUserAsOnline(
            { result: ActionResult -> temporaryLiveData.postValue(Resource.Success(result)) },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }

    fun markUserAsOffline(temporaryLiveData: MutableLiveData<Resource<ActionResult>>) {
        api.markUserAsOffline(
            { result: ActionResult -> temporaryLiveData.postValue(Resource.Success(result)) },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }

    fun persistHideCameraOption() {
        store.hideCamera()
    }

    fun setReferrerId(referrerId: String) {
        store.setReferrerId(referrerId)
    }

    fun registerFcmToken(fcmToken: String) {
        api.sendFcmToken(fcmToken)
    }

    fun setLastPingTime(time: Long) {
        // Setting -1 makes the next onPingReceived skip the removal of queued callbacks.
        lastPingTime = time
    }

    fun setOfferShown(offerPopupTag: String, temporaryLiveData: MutableLiveData<Resource<ActionResult>>) {
        api.claimOffer(
            { result: ActionResult -> temporaryLiveData.postValue(Resource.Success(result)) },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId, offerPopupTag)
    }

    fun setJoined(value: Boolean) {
        joined = value
    }

    fun shouldHideCameraOption(): Boolean {
        return store.getShouldHideCamera()
    }

    fun isPremium(): Boolean {
        return store.getShouldShowAdditionalRewardDialog()
    }

    fun cancelPing() {
        // Clears every pending callback on mainHandler, including a queued connection reset.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Disconnects the socket but keeps it for the next joinRoom. Its listeners are removed, as
     * joinRoom registers them again.
     */
    fun stop() {
        socket?.off()
        socket?.disconnect()
        joined = false
    }

    /**
     * MainActivity marks the manager inactive while the app is in the background.
     */
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun fetchLikesAndFollows(temporaryLiveData: MutableLiveData<Resource<UserLikesAndFollowsResponse>>) {
        api.watchVideoForMoreLikes(
            { userLikesAndFollowsResponse: UserLikesAndFollowsResponse ->
                val user = UserSessionManager.getUser()
                // The cached user, if any, is updated in place before the caller is notified.
                user?.updateFromLikesAndFollowsResponse(userLikesAndFollowsResponse)
                temporaryLiveData.postValue(Resource.Success(userLikesAndFollowsResponse))
            },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }

    fun registerListeners() {
        // While socketDisabled is set, joinRoom still connects and emits join but adds no
        // listeners.
        if (this.socketDisabled) return
        socket?.on("ping", pingListener);
        socket?.on("updateUserCredits", userCreditsListener);
        socket?.on("updateWithdrawStatusFromSocket", withdrawStatusListener);
        socket?.on("sendMessage", sendMessageListener);
    }

    fun joinRoom(force: Boolean) {
        // Example: with joined true, joinRoom(false) returns at once, while joinRoom(true) first
        // swaps in a fresh socket through reconnect.
        if (joined && !force) {
            return
        }
        if (force) {
            reconnect()
        }
        socket?.connect()
        val userJson = JSONObject()
        userJson.put("userId", store.userId)
        // The server gets both ids in the join payload.
        userJson.put("deviceId", DeviceIds.getDeviceId(BaseApplication.appContext))
        socket?.emit("join", userJson)
        registerListeners()
        // This is set even when socket is null. Later non-forced joins then return early until
        // reconnect, stop or setJoined clears it.
        joined = true
    }

    override fun onBalanceUpdated(str: String?) {
        super.onBalanceUpdated(str)
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // A null user posts 0 as the balance.
        balanceLiveData?.postValue(Resource.Success(user?.credits ?: 0L))
    }

    override fun onCompleteSiteOffer() {
        super.onCompleteSiteOffer()
    }

    override fun onConfigChanged(baseUrl: Config?) {
        super.onConfigChanged(baseUrl)
    }

    override fun onEarnedCoins(earnedCoins: Long) {
        earnedCoinsLiveData?.postValue(Resource.Success(earnedCoins))
    }

    fun reconnect() {
        // The old socket's listeners are removed, and it is disconnected and closed before the
        // field is replaced, so its events stop reaching this object.
        socket?.off()
        socket?.disconnect()
        socket?.close()
        socket = null
        joined = false
        socketDisabled = false
        val options = IO.Options()
        options.transports = arrayOf("websocket")
        val config = UserSessionManager.instance.config
        val baseUrl = config?.socketBaseUrl ?: "https://socket-server.example"
        // The new socket is not connected here; joinRoom has to be called afterwards, as
        // ResetConnectionAction does.
        socket = IO.socket(baseUrl, options)
    }

    fun setEarnedCoinsLiveData(data: MutableLiveData<Resource<Long>>?) {
        earnedCoinsLiveData = data
    }

    fun setBalanceLiveData(data: MutableLiveData<Resource<Long>>?) {
        balanceLiveData = data
    }

    fun getSocketClient(): Socket? {
        return socket
    }

    fun getAdditionalInterstitialReward(temporaryLiveData: MutableLiveData<Resource<EarnedCoins>>) {
        api.getAdditionalInterstitialReward(
            { result: EarnedCoins ->
                UserSessionManager.instance.recordEarnedCredits(result)
                temporaryLiveData.postValue(Resource.Success(result))
            },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId,
            UserSessionManager.getUser()?.rewardForAdditionalInterstitial ?: 100)
    }

    fun fetchUserCoins(temporaryLiveData: MutableLiveData<Resource<UserCoinsResponse>>) {
        api.fetchUserCoins(
            { result: UserCoinsResponse -> temporaryLiveData.postValue(Resource.Success(result)) },
            { apiError: ApiError -> temporaryLiveData.postValue(Resource.Error(apiError)) }, store.userId)
    }


}
