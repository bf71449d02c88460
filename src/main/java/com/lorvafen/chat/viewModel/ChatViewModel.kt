/*
 * Gives the chat screens one entry point for chat requests, chats and messages, sending, timers
 * and rewards, search, user status, read state and first-run flags. Each method forwards its
 * arguments unchanged to the ChatRepository2 singleton that businessModule returns. Calls that
 * load or change data return the repository's MutableLiveData of Resource, which callers observe
 * for success or error. The flag methods return or set plain values directly. The view model keeps
 * no state of its own, so repeated calls always reach the same repository.
 */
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

class ChatViewModel : BaseViewModel<ChatRepository2>() {

    /**
     * The offset is passed through untouched, so paging rules such as page size and where counting
     * starts belong to the repository. The same holds for getChats and getChatMessages.
     */
    fun getAllChatRequests(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        return businessModule.getAllChatRequests(offset)
    }

    fun getFirstChatRequest(): MutableLiveData<Resource<FirstChatRequest>> {
        return businessModule.getFirstChatRequest()
    }

    /**
     * The chat is identified only by its id. Decline returns just an ActionResult, while approve
     * returns the resulting ChatObject.
     */
    fun declineChatRequest(chatId: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.declineChatRequest(chatId)
    }

    fun approveChatRequest(chatId: String): MutableLiveData<Resource<ChatObject>> {
        return businessModule.approveChatRequest(chatId)
    }

    fun getChats(offset: Int): MutableLiveData<Resource<List<ChatObject>>> {
        return businessModule.getChats(offset)
    }

    fun getChatMessages(chatId: String, offset: Int): MutableLiveData<Resource<List<ChatMessage>>> {
        return businessModule.getChatMessages(chatId, offset)
    }

    /**
     * chatId may be null, and media, photoUrl and isPresent default to null. Callers can therefore
     * send plain text by passing only receiverUserId and message, leaving the repository to handle
     * the missing values.
     */
    fun sendMessageInChat(receiverUserId: String, message: String, chatId: String?, media : Media? = null, photoUrl: String? = null, isPresent : Boolean? = null): MutableLiveData<Resource<SentMessage>> {
        return businessModule.sendMessageInChat(receiverUserId, message, chatId, media, photoUrl, isPresent)
    }

    /**
     * startTimer and endTimer take no arguments, so any timer state they rely on lives in the
     * repository, not here.
     */
    fun startTimer(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.startTimer()
    }

    fun endTimer(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.endTimer()
    }

    fun getTimeReward(): MutableLiveData<Resource<UserSettings>> {
        return businessModule.getTimeReward()
    }

    /**
     * The three reward and credit calls are keyed differently: by chat id, by message id and by
     * chat id again. Each returns a different detail type for the caller to observe.
     */
    fun claimRewardFromChatWithLorvaFen(chatId: String): MutableLiveData<Resource<ChatDetails>> {
        return businessModule.claimRewardFromChatWithLorvaFen(chatId)
    }

    fun claimRewardMessage(messageId: String): MutableLiveData<Resource<MessageDetails>> {
        return businessModule.claimRewardMessage(messageId)
    }

    fun getCreditsFromChat(chatId: String): MutableLiveData<Resource<ChatSettings>> {
        return businessModule.getCreditsFromChat(chatId)
    }

    fun getChatSearchResults(searchPhrase: String): MutableLiveData<Resource<List<ChatParticipant>>> {
        return businessModule.getChatSearchResults(searchPhrase)
    }

    fun getUserStatus(userId: String): MutableLiveData<Resource<UserStatus>> {
        return businessModule.getUserStatus(userId)
    }

    /**
     * This is the batch form of getUserStatus. The list of ids goes to the repository in a single
     * call.
     */
    fun getUsersStatus(userIds: List<String>): MutableLiveData<Resource<List<UserStatus>>> {
        return businessModule.getUsersStatus(userIds)
    }

    fun markChatAsRead(chatId: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.markChatAsRead(chatId)
    }

    /**
     * The tutorial flag is read through isChatTutorialShown and set through
     * markChatTutorialAsShown, and the intro flag through isChatIntroShown and
     * markChatIntroAsShown. Change each pair together or the shown state will not round-trip.
     */
    fun isChatTutorialShown(): Boolean {
        return businessModule.isChatTutorialShown()
    }

    fun markChatTutorialAsShown() {
        businessModule.markChatTutorialAsShown()
    }

    fun isChatIntroShown(): Boolean {
        return businessModule.isChatIntroShown()
    }

    fun markChatIntroAsShown() {
        businessModule.markChatIntroAsShown()
    }

    /**
     * The getter runs on every access and returns the ChatRepository2 object. Every method above
     * goes through it.
     */
    override val businessModule: ChatRepository2
        get() = ChatRepository2
}
