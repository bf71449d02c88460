package com.lorvafen.chat.viewModel

import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.core.models.Media
import com.lorvafen.base.viewModel.BaseViewModel
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import unnamed.ActionResult
import unnamed.ChatDetails
import unnamed.ChatParticipant
import unnamed.ChatRepository2
import unnamed.ChatSettings
import unnamed.FirstChatRequest
import unnamed.MessageDetails
import unnamed.Resource
import unnamed.SentMessage
import unnamed.UserSettings

/**
 * Every method hands back the repository's LiveData unchanged, so this class adds no caching or
 * mapping of its own and observers see whatever the repository posts.
 */
class ChatViewModel : BaseViewModel<ChatRepository2>() {

    fun getAllChatRequests(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        return businessModule.fetchChats(offset)
    }

    fun getFirstChatRequest(): MutableLiveData<Resource<FirstChatRequest>> {
        return businessModule.fetchContacts()
    }

    fun declineChatRequest(chatId: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.fetchChatParticipants(chatId)
    }

    fun approveChatRequest(chatId: String): MutableLiveData<Resource<ChatObject>> {
        return businessModule.fetchChat(chatId)
    }

    fun getChats(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        return businessModule.fetchMoreChats(offset)
    }

    fun getChatMessages(chatId: String, offset: Int): MutableLiveData<Resource<List<ChatMessage>>> {
        return businessModule.fetchChatMessages(chatId, offset)
    }

    /**
     * Only receiverUserId and message must be non-null. chatId may be null, and media, photoUrl
     * and isPresent default to null and are passed through as given.
     */
    fun sendMessageInChat(receiverUserId: String, message: String, chatId: String?, media : Media? = null, photoUrl: String? = null, isPresent : Boolean? = null): MutableLiveData<Resource<SentMessage>> {
        return businessModule.sendMessage(receiverUserId, message, chatId, media, photoUrl, isPresent)
    }

    fun startTimer(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.fetchChatSummary()
    }

    fun endTimer(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.fetchAccountData()
    }

    fun getTimeReward(): MutableLiveData<Resource<UserSettings>> {
        return businessModule.fetchUserSettings()
    }

    fun claimRewardFromChatWithLorvaFen(chatId: String): MutableLiveData<Resource<ChatDetails>> {
        return businessModule.fetchChatDetails(chatId)
    }

    fun claimRewardMessage(messageId: String): MutableLiveData<Resource<MessageDetails>> {
        return businessModule.getMessageDetails(messageId)
    }

    fun getCreditsFromChat(chatId: String): MutableLiveData<Resource<ChatSettings>> {
        return businessModule.fetchMuteSettings(chatId)
    }

    fun getChatSearchResults(searchPhrase: String): MutableLiveData<Resource<List<ChatParticipant>>> {
        return businessModule.searchChats(searchPhrase)
    }

    fun getUserStatus(userId: String): MutableLiveData<Resource<UserStatus>> {
        return businessModule.getUserStatus(userId)
    }

    fun getUsersStatus(userIds: List<String>): MutableLiveData<Resource<List<UserStatus>>> {
        return businessModule.getUsersStatus(userIds)
    }

    fun markChatAsRead(chatId: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.clearHistory(chatId)
    }

    /**
     * The tutorial flag is read through isConnecting and set through disconnect, and the intro flag
     * through isConnected and connect. Change each pair together or the shown state will not
     * round-trip.
     */
    fun isChatTutorialShown(): Boolean {
        return businessModule.isConnecting()
    }

    fun markChatTutorialAsShown() {
        businessModule.disconnect()
    }

    fun isChatIntroShown(): Boolean {
        return businessModule.isConnected()
    }

    fun markChatIntroAsShown() {
        businessModule.connect()
    }

    /**
     * Returns the ChatRepository2 object itself, so every instance of this view model shares one
     * repository and its state.
     */
    override val businessModule: ChatRepository2
        get() = ChatRepository2
}
