/*
 * Gives the chat screens one LiveData per server action. Every action method makes a fresh
 * MutableLiveData, posts Resource.Loading into it, hands it to ChatRepository3 to fill, and
 * returns it at once. Callers observe the returned object, and a second call yields a separate
 * LiveData rather than reusing the first. The object also holds the current chat and the picked
 * Bitmap in process-wide fields. Preference flags are read and marked through the same repository.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.core.models.Media
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus

/**
 * As an object, its fields are shared by every screen for the process lifetime, so whichever
 * caller writes last wins.
 */
object ChatRepository2 : BaseRepository<ChatRepository3>() {
    /**
     * Written only through setCurrentChat and read through currentChat2, getCurrentChat and the
     * currentChat extension property.
     */
    private var currentChat: ChatObject? = null
    /**
     * Written through setCurrentBitmap or the chatImage setter, and read through currentBitmap2 or
     * chatImage.
     */
    private var currentBitmap: Bitmap? = null

    /**
     * Each access returns the same ChatRepository3 singleton, so all calls below reach one shared
     * instance.
     */
    override val repository: ChatRepository3
        get() = ChatRepository3


    val currentChat2: ChatObject?
        get() = currentChat

    val currentBitmap2: Bitmap?
        get() = currentBitmap

    // The chat screen's names for the same state: the picked image and the current chat.
    var chatImage: Bitmap?
        get() = currentBitmap2
        set(value) = setCurrentBitmap(value)

    fun getCurrentChat(): ChatObject? = currentChat2

    /**
     * postValue can be called from any thread, and observers receive Loading on the main thread.
     * The result arrives later, when the repository writes to the same LiveData.
     */
    fun getTimeReward(): MutableLiveData<Resource<UserSettings>> {
        val userSettingsLiveData = MutableLiveData<Resource<UserSettings>>()
        userSettingsLiveData.postValue(Resource.Loading())
        repository.getTimeReward(userSettingsLiveData)
        return userSettingsLiveData
    }

    fun endTimer(): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.endTimer(liveData)
        return liveData
    }

    fun getFirstChatRequest(): MutableLiveData<Resource<FirstChatRequest>> {
        val liveData = MutableLiveData<Resource<FirstChatRequest>>()
        liveData.postValue(Resource.Loading())
        repository.getFirstChatRequest(liveData)
        return liveData
    }

    /**
     * Asks for one user's status. The list version below takes several ids in one call.
     */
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

    /**
     * These four flag methods are synchronous and pass straight through to the repository, with no
     * LiveData.
     */
    fun isChatIntroShown(): Boolean =
        repository.isChatIntroShown()

    fun isChatTutorialShown(): Boolean =
        repository.isChatTutorialShown()

    fun markChatIntroAsShown() =
        repository.markChatIntroAsShown()

    fun markChatTutorialAsShown() =
        repository.markChatTutorialAsShown()

    /**
     * Every argument, nullable or not, is passed unchanged in a different order, with the LiveData
     * first.
     */
    fun sendMessageInChat(
        receiverUserId: String,
        message: String,
        chatId: String?,
        media: Media?,
        photoUrl: String?,
        isPresent: Boolean?
    ): MutableLiveData<Resource<SentMessage>> {
        val liveData = MutableLiveData<Resource<SentMessage>>()
        liveData.postValue(Resource.Loading())
        repository.sendMessageInChat(liveData, receiverUserId, message, chatId, media, photoUrl, isPresent)
        return liveData
    }

    /**
     * Passing null clears the stored chat for every reader.
     */
    fun setCurrentChat(chat: ChatObject?) {
        currentChat = chat
    }

    /**
     * Passing null drops the stored Bitmap reference, and chatImage then reads null.
     */
    fun setCurrentBitmap(bitmap: Bitmap?) {
        currentBitmap = bitmap
    }


    /**
     * Produces an ActionResult, like startTimer, endTimer and declineChatRequest.
     */
    fun markChatAsRead(chatId: String): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.markChatAsRead(liveData, chatId)
        return liveData
    }

    fun startTimer(): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.startTimer(liveData)
        return liveData
    }

    /**
     * The offset is forwarded unchanged, so callers advance it themselves to page.
     */
    fun getAllChatRequests(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        val liveData = MutableLiveData<Resource<List<ChatObject>>>()
        liveData.postValue(Resource.Loading())
        repository.getAllChatRequests(liveData, offset)
        return liveData
    }

    /**
     * Pages through the getChats call, not getAllChatRequests. The offset is passed unchanged.
     */
    fun getChats(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        val liveData = MutableLiveData<Resource<List<ChatObject>>>()
        liveData.postValue(Resource.Loading())
        repository.getChats(liveData, offset)
        return liveData
    }

    /**
     * Unlike decline, approving yields the resulting ChatObject rather than an ActionResult.
     */
    fun approveChatRequest(chatId: String): MutableLiveData<Resource<ChatObject>> {
        val liveData = MutableLiveData<Resource<ChatObject>>()
        liveData.postValue(Resource.Loading())
        repository.approveChatRequest(liveData, chatId)
        return liveData
    }

    /**
     * Pages messages of one chat, with both chatId and offset forwarded unchanged.
     */
    fun getChatMessages(
        chatId: String,
        offset: Int
    ): MutableLiveData<Resource<List<ChatMessage>>> {
        val liveData = MutableLiveData<Resource<List<ChatMessage>>>()
        liveData.postValue(Resource.Loading())
        repository.getChatMessages(liveData, chatId, offset)
        return liveData
    }

    /**
     * The search phrase is forwarded as given, and its result is a list of ChatParticipant rather
     * than chats.
     */
    fun getChatSearchResults(searchPhrase: String): MutableLiveData<Resource<List<ChatParticipant>>> {
        val liveData = MutableLiveData<Resource<List<ChatParticipant>>>()
        liveData.postValue(Resource.Loading())
        repository.getChatSearchResults(liveData, searchPhrase)
        return liveData
    }

    /**
     * Keyed by message id, and yields the updated MessageDetails.
     */
    fun claimRewardMessage(messageId: String): MutableLiveData<Resource<MessageDetails>> {
        val liveData = MutableLiveData<Resource<MessageDetails>>()
        liveData.postValue(Resource.Loading())
        repository.claimRewardMessage(messageId, liveData)
        return liveData
    }

    /**
     * Keyed by chat id, and yields ChatDetails rather than MessageDetails.
     */
    fun claimRewardFromChatWithLorvaFen(chatId: String): MutableLiveData<Resource<ChatDetails>> {
        val liveData = MutableLiveData<Resource<ChatDetails>>()
        liveData.postValue(Resource.Loading())
        repository.claimRewardFromChatWithLorvaFen(chatId, liveData)
        return liveData
    }

    /**
     * Delegates to declineChatRequest and yields an ActionResult.
     */
    fun declineChatRequest(chatId: String): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        liveData.postValue(Resource.Loading())
        repository.declineChatRequest(liveData, chatId)
        return liveData
    }

    /**
     * Yields ChatSettings, and the chat id is the only input.
     */
    fun getCreditsFromChat(chatId: String): MutableLiveData<Resource<ChatSettings>> {
        val liveData = MutableLiveData<Resource<ChatSettings>>()
        liveData.postValue(Resource.Loading())
        repository.getCreditsFromChat(chatId, liveData)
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
