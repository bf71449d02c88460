package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.core.models.Media
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus

/**
 * Every fetch returns a new LiveData, so observers of an earlier call never get results from a
 * later one.
 */
object ChatRepository2 : BaseRepository<ChatRepository3>() {
    private var currentChat: ChatObject? = null
    private var currentBitmap: Bitmap? = null

    override val repository: ChatRepository3
        get() = ChatRepository3


    /**
     * Read-only view. Writes go through setCurrentChat.
     */
    val currentChat2: ChatObject?
        get() = currentChat

    val currentBitmap2: Bitmap?
        get() = currentBitmap

    // The chat screen's names for the same state: the picked image and the current chat.
    var chatImage: Bitmap?
        get() = currentBitmap2
        set(value) = setCurrentBitmap(value)

    fun getCurrentChat(): ChatObject? = currentChat2

    fun fetchUserSettings(): MutableLiveData<Resource<UserSettings>> {
        val userSettingsLiveData = MutableLiveData<Resource<UserSettings>>()
        // postValue queues Loading for the main thread, so this can be called from any thread.
        // Observers see it only after the main looper runs.
        userSettingsLiveData.postValue(Resource.Loading())
        repository.fetchUserSettings(userSettingsLiveData)
        return userSettingsLiveData
    }

    fun fetchAccountData(): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatList(liveData)
        return liveData
    }

    fun fetchContacts(): MutableLiveData<Resource<FirstChatRequest>> {
        val liveData = MutableLiveData<Resource<FirstChatRequest>>()
        liveData.postValue(Resource.Loading())
        repository.fetchContacts(liveData)
        return liveData
    }

    fun getUserStatus(userId: String): MutableLiveData<Resource<UserStatus>> {
        val liveData = MutableLiveData<Resource<UserStatus>>()
        liveData.postValue(Resource.Loading())
        repository.getUserStatus(userId, liveData)
        return liveData
    }

    fun getUsersStatus(userIds: List<String>): MutableLiveData<Resource<List<UserStatus>>> {
        val liveData = MutableLiveData<Resource<List<UserStatus>>>()
        liveData.postValue(Resource.Loading())
        repository.getUsersStatus(userIds, liveData)
        return liveData
    }

    fun isConnected(): Boolean =
        repository.isConnected()

    fun isConnecting(): Boolean =
        repository.isConnecting()

    /**
     * Passes straight through with no LiveData or Loading state.
     */
    fun connect() =
        repository.connect()

    fun disconnect() =
        repository.disconnect()

    fun sendMessage(
        receiverUserId: String,
        message: String,
        chatId: String?,
        media: Media?,
        photoUrl: String?,
        isPresent: Boolean?
    ): MutableLiveData<Resource<SentMessage>> {
        val liveData = MutableLiveData<Resource<SentMessage>>()
        liveData.postValue(Resource.Loading())
        repository.sendMessage(liveData, receiverUserId, message, chatId, media, photoUrl, isPresent)
        return liveData
    }

    /**
     * Process-wide state held by this singleton until replaced. Passing null clears it.
     */
    fun setCurrentChat(chat: ChatObject?) {
        currentChat = chat
    }

    /**
     * The bitmap stays referenced here until it is replaced or set to null.
     */
    fun setCurrentBitmap(bitmap: Bitmap?) {
        currentBitmap = bitmap
    }


    /**
     * Same Loading-then-delegate pattern as the other calls. Only chatId is forwarded.
     */
    fun clearHistory(chatId: String): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.clearChat(liveData, chatId)
        return liveData
    }

    fun fetchChatSummary(): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatSummary(liveData)
        return liveData
    }

    fun fetchChats(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        val liveData = MutableLiveData<Resource<List<ChatObject>>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChats(liveData, offset)
        return liveData
    }

    /**
     * Pages through the chat-requests call, not fetchChats. The offset is passed unchanged.
     */
    fun fetchMoreChats(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        val liveData = MutableLiveData<Resource<List<ChatObject>>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatRequests(liveData, offset)
        return liveData
    }

    fun fetchChat(chatId: String): MutableLiveData<Resource<ChatObject>> {
        val liveData = MutableLiveData<Resource<ChatObject>>()
        liveData.postValue(Resource.Loading())
        repository.getChat(liveData, chatId)
        return liveData
    }

    fun fetchChatMessages(
        chatId: String,
        offset: Int
    ): MutableLiveData<Resource<List<ChatMessage>>> {
        val liveData = MutableLiveData<Resource<List<ChatMessage>>>()
        liveData.postValue(Resource.Loading())
        repository.fetchMessages(liveData, chatId, offset)
        return liveData
    }

    fun searchChats(searchPhrase: String): MutableLiveData<Resource<List<ChatParticipant>>> {
        val liveData = MutableLiveData<Resource<List<ChatParticipant>>>()
        liveData.postValue(Resource.Loading())
        repository.searchChats(liveData, searchPhrase)
        return liveData
    }

    fun getMessageDetails(messageId: String): MutableLiveData<Resource<MessageDetails>> {
        val liveData = MutableLiveData<Resource<MessageDetails>>()
        liveData.postValue(Resource.Loading())
        repository.getMessage(messageId, liveData)
        return liveData
    }

    fun fetchChatDetails(chatId: String): MutableLiveData<Resource<ChatDetails>> {
        val liveData = MutableLiveData<Resource<ChatDetails>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatDetails(chatId, liveData)
        return liveData
    }

    /**
     * Delegates to fetchChatMembers and yields an ActionResult, not a participant list.
     */
    fun fetchChatParticipants(chatId: String): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatMembers(liveData, chatId)
        return liveData
    }

    fun fetchMuteSettings(chatId: String): MutableLiveData<Resource<ChatSettings>> {
        val liveData = MutableLiveData<Resource<ChatSettings>>()
        liveData.postValue(Resource.Loading())
        repository.fetchChatSettings(chatId, liveData)
        return liveData
    }

}

/**
 * The chat screens read and write the current chat as a property: reads go to currentChat2,
 * writes through setCurrentChat.
 */
var ChatRepository2.currentChat: ChatObject?
    get() = currentChat2
    set(value) = setCurrentChat(value)
