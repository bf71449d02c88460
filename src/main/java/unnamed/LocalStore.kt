package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject

/**
 * What the chat keeps on the device between calls: the user's chat settings and the open chat's
 * settings as the server last sent them.
 */
object LocalStore {

    private var userSettings: JsonObject? = null
    private var chatSettings: JsonObject? = null

    /**
     * The object itself, for callers that reach it as LocalStore.instance
     * (Java: LocalStore.getInstance()).
     */
    @JvmStatic
    val instance: LocalStore
        get() = this

    /**
     * The activity and the screens that follow the chat: socket messages, pushed messages,
     * messages the user sent, and the user entering or leaving the chat tab. Every call reaches
     * them on the main thread; a listener added twice is held once.
     */
    private val listeners = LinkedHashSet<ChatListener>()

    /**
     * Dismissed chats and shown prompts are kept in these preferences; before setContextAndInit
     * they are kept in memory only.
     */
    private var prefs: SharedPreferences? = null
    private val dismissedChats = mutableSetOf<String>()
    private val shownPrompts = mutableSetOf<String>()
    private var chatRewardShown = false

    /**
     * The last known state of each chat, by chat id, from sent, pushed and updated chats.
     */
    private val chats = mutableMapOf<String, ChatObject>()

    /**
     * Both chat rewards (the timed rewarded ad and the credits for chatting) are allowed once and
     * then again when chatRewardTimeInterval milliseconds have passed since they were last taken.
     * With no interval, a taken reward stays off until it is allowed again by its setter.
     */
    private var chatRewardTimeInterval = 0L
    private var shouldShowAd = true
    private var adTakenAt = 0L
    private var canGetCreditsFromChat = true
    private var creditsTakenAt = 0L

    fun setContextAndInit(context: Context) {
        val preferences = context.applicationContext.getSharedPreferences("local_store", Context.MODE_PRIVATE)
        prefs = preferences
        dismissedChats.addAll(preferences.getStringSet("dismissedChats", emptySet()).orEmpty())
        shownPrompts.addAll(preferences.getStringSet("shownPrompts", emptySet()).orEmpty())
        chatRewardShown = chatRewardShown || preferences.getBoolean("chatRewardShown", false)
    }

    fun saveUserSettings(settings: JsonObject?) {
        userSettings = settings
    }

    fun saveChatSettings(settings: JsonObject?) {
        chatSettings = settings
    }

    fun addListener(listener: ChatListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ChatListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    // A copy, so a listener may add or remove listeners while being called.
    private fun currentListeners(): List<ChatListener> {
        synchronized(listeners) {
            return listeners.toList()
        }
    }

    /**
     * A message from the socket's "sendMessage"; CreditSocketManager calls this on the main thread.
     */
    fun addSocketMessage(messageResponse: SocketMessageResponse) {
        currentListeners().forEach { it.onNewMessageFromSocket(messageResponse) }
    }

    /**
     * A chat message that came as a push; FCMService calls this off the main thread.
     */
    fun saveMessage(chat: ChatObject, message: ChatMessage) {
        MainThreadRunner.runOnUiThread {
            keepChat(chat)
            currentListeners().forEach { it.onChatNotificationReceived(chat, message) }
        }
    }

    fun onMessageSent(chat: ChatObject) {
        keepChat(chat)
        currentListeners().forEach { it.onNewMessageSent(chat) }
    }

    fun onChatTabSelected() {
        currentListeners().forEach { it.onChatTabOpened() }
    }

    fun onChatTabUnselected() {
        currentListeners().forEach { it.onExitChatFlow() }
    }

    /**
     * The app went to the background: as far as the chat knows, the user left it.
     */
    fun onAppBackground() {
        currentListeners().forEach { it.onExitChatFlow() }
    }

    /**
     * A chat is on screen, or no longer (ChatSessionTracker): the time the user spends in chats
     * is counted for chat rewards.
     */
    fun onChatEntered() {
        currentListeners().forEach { it.onStartChatTimer() }
    }

    fun onChatLeft() {
        currentListeners().forEach { it.onStopChatTimer() }
    }

    /** The scripted first chat came to its end: the user tapped its Continue. */
    fun onLorvaFenChatEnded() {
        currentListeners().forEach { it.onLorvaFenChatEnded() }
    }

    /**
     * A chat request approved in the chat screen: kept, and the chat lists move it out of their
     * requests.
     */
    fun updateChat(chat: ChatObject) {
        keepChat(chat)
        currentListeners().forEach { (it as? AllChatsListener)?.onAcceptRequest(chat) }
    }

    /**
     * A chat without an id is not kept.
     */
    private fun keepChat(chat: ChatObject) {
        val chatId = chat.chatId ?: return
        synchronized(chats) {
            chats[chatId] = chat
        }
    }

    /** A chat request declined in the chat screen (key: its chat id): the chat lists drop it. */
    fun markChatDismissed(key: String) {
        dismissedChats.add(key)
        prefs?.edit()?.putStringSet("dismissedChats", dismissedChats.toSet())?.apply()
        currentListeners().forEach { (it as? AllChatsListener)?.onDeclineRequest(key) }
    }

    /** A chat read in the chat screen (prompt: its chat id): the chat lists show it read. */
    fun markPromptShown(prompt: String) {
        shownPrompts.add(prompt)
        prefs?.edit()?.putStringSet("shownPrompts", shownPrompts.toSet())?.apply()
        currentListeners().forEach { it.onChatMarkedAsRead(prompt) }
    }

    /**
     * The reward of the scripted first chat has been shown.
     */
    fun onChatRewardShown() {
        chatRewardShown = true
        prefs?.edit()?.putBoolean("chatRewardShown", true)?.apply()
    }

    fun setChatRewardTimeInterval(millis: Long) {
        chatRewardTimeInterval = millis
    }

    /** The ad countdown ended with its video playing (RewardCountdownTimer): the ad is taken. */
    fun setRewardTimerRunning(running: Boolean) {
        setShouldShowAd(running)
    }

    fun shouldShowAd(): Boolean {
        if (!shouldShowAd && intervalPassed(adTakenAt)) {
            shouldShowAd = true
        }
        return shouldShowAd
    }

    fun setShouldShowAd(value: Boolean) {
        shouldShowAd = value
        if (!value) {
            adTakenAt = System.nanoTime()
        }
    }

    fun canGetCreditsFromChat(): Boolean {
        if (!canGetCreditsFromChat && intervalPassed(creditsTakenAt)) {
            canGetCreditsFromChat = true
        }
        return canGetCreditsFromChat
    }

    fun setCanGetCreditsFromChat(value: Boolean) {
        canGetCreditsFromChat = value
        if (!value) {
            creditsTakenAt = System.nanoTime()
        }
    }

    private fun intervalPassed(takenAt: Long): Boolean {
        // The config arrives after the activity has started: its interval is read when it is needed
        val interval = UserSessionManager.getConfig()?.chatRewardTimeInterval?.toLong() ?: chatRewardTimeInterval
        return interval > 0 && Elapsed.millisSince(takenAt) >= interval
    }

    /**
     * The chat screen closed with the user going back to the chat tab: the open chat's settings
     * end with it.
     */
    fun onReturnToChatTab() {
        chatSettings = null
    }

    /**
     * The chat screen closed with the user leaving the chat tab as well.
     */
    fun onChatScreenClosed() {
        onReturnToChatTab()
    }
}
