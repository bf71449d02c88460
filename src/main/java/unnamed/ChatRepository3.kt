/*
 * Turns callback-based calls on the ChatRepository api into values posted to a MutableLiveData the
 * caller supplies: Resource.Success on success, Resource.Error on failure. Most methods put
 * store.userId ahead of their own arguments; the two status lookups pass only the ids they are
 * given. Three reward calls update UserSessionManager credits inside the success callback before
 * posting, and two of them also write to LocalStore first. This object holds no state of its own
 * beyond what store and api give it, and it also passes the chat intro and tutorial flags through
 * to ChatPrefs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.core.models.Media
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus

/**
 * Every fetch here reads the token from store at call time, so a token change takes effect on
 * the next request. The caller owns each LiveData, and each callback posts exactly one Resource to
 * it.
 */
object ChatRepository3 : BaseStore() {


    /**
     * Sends the given ids with no current user id. An empty list is passed on unchanged, and what
     * the api does with it is not handled here.
     */
    fun getUsersStatus(
        userIds: List<String>,
        temporaryLiveData: MutableLiveData<Resource<List<UserStatus>>>
    ) {

        // postValue hands the value to the main thread, so the callbacks may run on a background
        // thread. If two posts arrive before the main thread runs, observers see only the later
        // one.
        api.getUsersStatus(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userIds
        )
    }

    /**
     * Same pattern as the list lookup but for a single id, again without the current user id.
     */
    fun getUserStatus(
        userId: String,
        temporaryLiveData: MutableLiveData<Resource<UserStatus>>
    ) {

        api.getUserStatus(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId
        )
    }

    /**
     * The nullable chatId, media, photoUrl and isPresent are passed on unchanged. store.userId
     * fills the sender position just before receiverUserId.
     */
    fun sendMessageInChat(
        temporaryLiveData: MutableLiveData<Resource<SentMessage>>,
        receiverUserId: String,
        message: String,
        chatId: String?,
        media: Media?,
        photoUrl: String?,
        isPresent: Boolean?
    ) {
        // The callbacks are named but the remaining arguments are positional. Kotlin accepts this
        // only while success and failure stay the first two parameters of the repository
        // method, so reordering that signature breaks every call here.
        return api.sendMessageInChat(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            receiverUserId,
            message,
            chatId,
            media,
            photoUrl,
            isPresent
        )
    }

    /**
     * On success, credits are recorded before the value is posted, so an observer reacting to
     * Success already sees the updated session. EarnedCoins is built from the response's id and
     * name, in that order.
     */
    fun claimRewardFromChatWithLorvaFen(
        chatId: String,
        temporaryLiveData: MutableLiveData<Resource<ChatDetails>>
    ) {

        // The function declares no return type, so it returns Unit. Returning the api call
        // compiles only while that call also returns Unit.
        return api.claimRewardFromChatWithLorvaFen(
            success = {

                UserSessionManager.instance.recordEarnedCredits(EarnedCoins(it.id, it.name))

                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId
        )
    }

    /**
     * Posts the ChatObject the api returns for chatId, with store.userId as the acting user.
     */
    fun approveChatRequest(
        temporaryLiveData: MutableLiveData<Resource<ChatObject>>,
        chatId: String,
    ) {

        return api.approveChatRequest(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId,
        )
    }


    /**
     * Takes only the current user id. Nothing here checks that startTimer ran first, so call order
     * is left to the api.
     */
    fun endTimer(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {

        return api.endTimer(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }

    /**
     * page is passed on unchecked, so zero or negative values reach the api as they are.
     */
    fun getChatMessages(
        temporaryLiveData: MutableLiveData<Resource<List<ChatMessage>>>,
        chatId: String,
        page: Int
    ) {

        return api.getChatMessages(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId,
            page
        )
    }

    /**
     * Same paging as getChatMessages, but across all requests for the current user rather than one
     * chat.
     */
    fun getAllChatRequests(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        page: Int
    ) {

        return api.getAllChatRequests(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            page
        )
    }


    /**
     * searchPhrase is sent untrimmed, and an empty phrase is sent too.
     */
    fun getChatSearchResults(
        temporaryLiveData: MutableLiveData<Resource<List<ChatParticipant>>>,
        searchPhrase: String,
    ) {

        return api.getChatSearchResults(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            searchPhrase
        )
    }

    /**
     * maxMessages goes to the api unchecked and is not applied to the list after it arrives.
     */
    fun getChats(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        maxMessages: Int,
    ) {

        return api.getChats(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            maxMessages
        )
    }

    /**
     * Success carries only an ActionResult, so the caller must refresh any chat list itself.
     */
    fun declineChatRequest(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>,
        chatId: String
    ) {

        return api.declineChatRequest(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId
        )
    }

    /**
     * Runs three steps in order: record credits, save settingsData() to LocalStore, then post. If
     * either of the first two throws, neither Success nor Error is posted.
     */
    fun getTimeReward(
        temporaryLiveData: MutableLiveData<Resource<UserSettings>>
    ) {

        return api.getTimeReward(
            success = {
                UserSessionManager.instance.recordEarnedCredits(EarnedCoins(it.coinCount, it.totalCoins))
                LocalStore.saveUserSettings(it.settingsData())
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }

    /**
     * Unlike the other reward calls, this one changes no session or local store. It only posts the
     * MessageDetails.
     */
    fun claimRewardMessage(
        messageId: String,
        temporaryLiveData: MutableLiveData<Resource<MessageDetails>>,
    ) {

        return api.claimRewardMessage(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            messageId
        )
    }

    /**
     * Only posts the api's ActionResult; no local unread state is changed here.
     */
    fun markChatAsRead(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>,
        chatId: String,
    ) {

        return api.markChatAsRead(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId
        )
    }

    /**
     * Mirrors endTimer: same arguments and the same ActionResult posted back.
     */
    fun startTimer(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {

        return api.startTimer(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }

    /**
     * Follows claimRewardFromChatWithLorvaFen, but also saves chatSettingsData() to LocalStore
     * before posting. A throw in either step means nothing is posted.
     */
    fun getCreditsFromChat(
        chatId: String,
        temporaryLiveData: MutableLiveData<Resource<ChatSettings>>
    ) {

        return api.getCreditsFromChat(
            success = {
                UserSessionManager.instance.recordEarnedCredits(EarnedCoins(it.id, it.name))
                LocalStore.saveChatSettings(it.chatSettingsData())
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            chatId
        )
    }


    /**
     * Takes only the current user id and posts whatever FirstChatRequest comes back.
     */
    fun getFirstChatRequest(
        temporaryLiveData: MutableLiveData<Resource<FirstChatRequest>>
    ) {
        return api.getFirstChatRequest(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }


    /**
     * A getter rather than a stored field, so each access returns the ChatPrefs object. The userId
     * reads above go through it every time.
     */
    override val store: ChatPrefs
        get() = ChatPrefs

    /**
     * Also a getter: every call above goes to ChatRepository directly.
     */
    override val api: ChatRepository
        get() = ChatRepository

    /**
     * Returns whatever ChatPrefs reports, with no caching in this object.
     */
    fun isChatIntroShown(): Boolean {
        return store.isChatIntroShown()
    }

    fun isChatTutorialShown(): Boolean {
        return store.isChatTutorialShown()
    }

    /**
     * These mark methods take no argument, so this object offers no way to unset either flag.
     */
    fun markChatIntroAsShown() {
        store.setChatIntroShown()
    }

    fun markChatTutorialAsShown() {
        store.setChatTutorialShown()
    }

}
