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
    /**
     * The chat the chat screen shows: process-wide state held by this singleton until replaced.
     * Setting null clears it.
     */
    var currentChat: ChatObject? = null

    /**
     * The picked image waiting for the user's confirmation before it is sent. It stays referenced
     * here until it is replaced or set to null.
     */
    var chatImage: Bitmap? = null

    override val repository: ChatRepository3
        get() = ChatRepository3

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
