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


    fun getUsersStatus(
        userIds: List<String>,
        temporaryLiveData: MutableLiveData<Resource<List<UserStatus>>>
    ) {

        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers see only the last one, so share one LiveData between calls only
        // when the latest result is all that matters.
        api.getUserStatuses(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userIds
        )
    }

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
     * chatId, media, photoUrl and isPresent are passed through as given, null included, with no
     * defaults filled in.
     */
    fun sendMessage(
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
        return api.sendMessage(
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

    fun fetchChatDetails(
        chatId: String,
        temporaryLiveData: MutableLiveData<Resource<ChatDetails>>
    ) {

        // On success, earned credits are recorded before Success is posted, so an observer
        // reacting to Success already sees the recorded credits. A failure records nothing.
        return api.getChatInfo(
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

    fun getChat(
        temporaryLiveData: MutableLiveData<Resource<ChatObject>>,
        chatId: String,
    ) {

        return api.getChat(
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


    fun fetchChatList(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {

        return api.getChatSettings(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }

    fun fetchMessages(
        temporaryLiveData: MutableLiveData<Resource<List<ChatMessage>>>,
        chatId: String,
        page: Int
    ) {

        // The page value is forwarded unchanged, with no range check.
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

    fun fetchChats(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        page: Int
    ) {

        return api.getChatsPage(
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


    fun searchChats(
        temporaryLiveData: MutableLiveData<Resource<List<ChatParticipant>>>,
        searchPhrase: String,
    ) {

        return api.searchChats(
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

    fun fetchChatRequests(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        maxMessages: Int,
    ) {

        return api.getChatRequests(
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

    fun fetchChatMembers(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>,
        chatId: String
    ) {

        return api.getChatNotifications(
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

    fun fetchUserSettings(
        temporaryLiveData: MutableLiveData<Resource<UserSettings>>
    ) {

        // The settings are saved before posting, so a LocalStore read triggered by Success is
        // current. Nothing is saved on Error.
        return api.getUnreadCount(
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

    fun getMessage(
        messageId: String,
        temporaryLiveData: MutableLiveData<Resource<MessageDetails>>,
    ) {

        return api.getMessage(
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

    fun clearChat(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>,
        chatId: String,
    ) {

        return api.getChatMembers(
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

    fun fetchChatSummary(
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {

        return api.getChatCount(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId
        )
    }

    fun fetchChatSettings(
        chatId: String,
        temporaryLiveData: MutableLiveData<Resource<ChatSettings>>
    ) {

        // Credits are recorded and the settings written to LocalStore before Success is posted, so
        // observers that read LocalStore on Success get the new settings. On failure, the
        // previously stored settings are left unchanged.
        return api.getChatSummary(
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


    fun fetchContacts(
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
     * This returns the same object on every call, so all requests and flags share one preference
     * store.
     */
    override val store: ChatPrefs
        get() = ChatPrefs

    /**
     * This returns the same object on every call, so all calls go through one repository instance.
     */
    override val api: ChatRepository
        get() = ChatRepository

    fun isConnected(): Boolean {
        return store.isChatIntroShown()
    }

    fun isConnecting(): Boolean {
        return store.isChatTutorialShown()
    }

    fun connect() {
        store.setChatIntroShown()
    }

    fun disconnect() {
        store.setChatTutorialShown()
    }

}
