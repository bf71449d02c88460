package unnamed

import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.core.models.Media
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus

/**
 * Every fetch here reads the token from getPrefs() at call time, so a token change takes effect on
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
        getRepository().getUserStatuses(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userIds
        )
    }

    fun getUserStatus(
        userId: String,
        temporaryLiveData: MutableLiveData<Resource<UserStatus>>
    ) {

        getRepository().getUserStatus(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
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
        // only while onSuccess and onFailure stay the first two parameters of the repository
        // method, so reordering that signature breaks every call here.
        return getRepository().sendMessage(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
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
        return getRepository().getChatInfo(
            onSuccess = {

                UserSessionManager.instance.recordEarnedCredits(PackageDetails(it.id, it.name))

                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId
        )
    }

    fun getChat(
        temporaryLiveData: MutableLiveData<Resource<ChatObject>>,
        chatId: String,
    ) {

        return getRepository().getChat(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId,
        )
    }


    fun fetchChatList(
        temporaryLiveData: MutableLiveData<Resource<PairResult>>
    ) {

        return getRepository().getChatSettings(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken()
        )
    }

    fun fetchMessages(
        temporaryLiveData: MutableLiveData<Resource<List<ChatMessage>>>,
        chatId: String,
        page: Int
    ) {

        // The page value is forwarded unchanged, with no range check.
        return getRepository().getChatMessages(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId,
            page
        )
    }

    fun fetchChats(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        page: Int
    ) {

        return getRepository().getChatsPage(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            page
        )
    }


    fun searchChats(
        temporaryLiveData: MutableLiveData<Resource<List<ChatParticipant>>>,
        searchPhrase: String,
    ) {

        return getRepository().searchChats(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            searchPhrase
        )
    }

    fun fetchChatRequests(
        temporaryLiveData: MutableLiveData<Resource<List<ChatObject>>>,
        maxMessages: Int,
    ) {

        return getRepository().getChatRequests(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            maxMessages
        )
    }

    fun fetchChatMembers(
        temporaryLiveData: MutableLiveData<Resource<PairResult>>,
        chatId: String
    ) {

        return getRepository().getChatNotifications(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId
        )
    }

    fun fetchUserSettings(
        temporaryLiveData: MutableLiveData<Resource<UserSettings>>
    ) {

        // The settings are saved before posting, so a LocalStore read triggered by Success is
        // current. Nothing is saved on Error.
        return getRepository().getUnreadCount(
            onSuccess = {
                LocalStore.saveUserSettings(it.settingsData())
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken()
        )
    }

    fun getMessage(
        messageId: String,
        temporaryLiveData: MutableLiveData<Resource<MessageDetails>>,
    ) {

        return getRepository().getMessage(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            messageId
        )
    }

    fun clearChat(
        temporaryLiveData: MutableLiveData<Resource<PairResult>>,
        chatId: String,
    ) {

        return getRepository().getChatMembers(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId
        )
    }

    fun fetchChatSummary(
        temporaryLiveData: MutableLiveData<Resource<PairResult>>
    ) {

        return getRepository().getChatCount(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken()
        )
    }

    fun fetchChatSettings(
        chatId: String,
        temporaryLiveData: MutableLiveData<Resource<ChatSettings>>
    ) {

        // Credits are recorded and the settings written to LocalStore before Success is posted, so
        // observers that read LocalStore on Success get the new settings. On failure, the
        // previously stored settings are left unchanged.
        return getRepository().getChatSummary(
            onSuccess = {
                UserSessionManager.instance.recordEarnedCredits(PackageDetails(it.id, it.name))
                LocalStore.saveChatSettings(it.chatSettingsData())
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken(),
            chatId
        )
    }


    fun fetchContacts(
        temporaryLiveData: MutableLiveData<Resource<FirstChatRequest>>
    ) {
        return getRepository().getFirstChatRequest(
            onSuccess = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            onFailure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            getPrefs().getToken()
        )
    }


    /**
     * This returns the same object on every call, so all requests and flags share one preference
     * store.
     */
    override fun getPrefs(): ChatPrefs {
        return ChatPrefs
    }

    /**
     * This returns the same object on every call, so all calls go through one repository instance.
     */
    override fun getRepository(): ChatRepository {
        return ChatRepository
    }

    fun isConnected(): Boolean {
        return getPrefs().isChatIntroShown()
    }

    fun isConnecting(): Boolean {
        return getPrefs().isChatTutorialShown()
    }

    fun connect() {
        getPrefs().setChatIntroShown()
    }

    fun disconnect() {
        getPrefs().setChatTutorialShown()
    }

}
