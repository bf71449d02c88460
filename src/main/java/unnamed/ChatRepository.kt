/*
 * Wraps each chat endpoint of a Retrofit-built ChatApi in a method that builds the matching
 * request body, enqueues the call and hands the outcome to caller-supplied success and failure
 * lambdas. Each method pairs its call with a private ApiCallback subclass that forwards onSuccess
 * to success and onError to failure, so the call's response type and the callback's type must
 * match. Results arrive later through those callbacks. An IOException thrown while building or
 * enqueueing instead reaches failure at once, on the caller's thread, with a default ApiError.
 */
package unnamed

import com.giphy.sdk.core.models.Media
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import java.io.IOException

/**
 * As a Kotlin object this is one shared instance, and it keeps no request state between calls, so
 * its methods need no particular call order.
 */
object ChatRepository: ApiRepository<ChatApi>() {

    /**
     * The getter calls retrofit.create on every access, so each method gets a fresh proxy built
     * from whatever retrofit NetworkManager holds at that moment.
     */
    override val api: ChatApi
        get() = NetworkManager.retrofit.create(ChatApi::class.java)

    /**
     * userId and chatId go into a UserChatRequest. claimRewardFromChatWithLorvaFen, markChatAsRead,
     * getCreditsFromChat and declineChatRequest reuse the same request type.
     */
    fun approveChatRequest(success: (ChatObject) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String): Unit {
        try {
            // The call is queued, not executed, so this method returns before the server answers,
            // and success or failure fires afterwards.
            api.approveChatRequest(UserChatRequest(userId, chatId))
                .enqueue(ChatObjectCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The ChatDetails body is passed to success unchanged by ChatInfoCallback.
     */
    fun claimRewardFromChatWithLorvaFen(success: (ChatDetails) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String): Unit {
        try {
            api.claimRewardFromChatWithLorvaFen(UserChatRequest(userId, chatId))
                .enqueue(ChatInfoCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Targets a single message rather than a chat: userId and messageId go into a MessageRequest,
     * and the result is a MessageDetails.
     */
    fun claimRewardMessage(success: (MessageDetails) -> Unit, failure: (ApiError) -> Unit, userId: String, messageId: String): Unit {
        try {
            api.claimRewardMessage(MessageRequest(userId, messageId))
                .enqueue(MessageCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * markChatAsRead, endTimer, declineChatRequest and startTimer all return ActionResult, but
     * each of them uses its own callback class; here it is ChatMembersCallback.
     */
    fun markChatAsRead(success: (ActionResult) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String): Unit {
        try {
            api.markChatAsRead(UserChatRequest(userId, chatId))
                .enqueue(ChatMembersCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Sends only the user id, wrapped in UserRequest; startTimer sends the same body to a
     * different endpoint.
     */
    fun endTimer(success: (ActionResult) -> Unit, failure: (ApiError) -> Unit, userId: String): Unit {
        try {
            api.endTimer(UserRequest(userId))
                .enqueue(ChatSettingsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * No bound or sign check is applied to offset here; it goes straight into
     * AllChatRequestsRequest with userId.
     */
    fun getAllChatRequests(success: (List<ChatObject>) -> Unit, failure: (ApiError) -> Unit, userId: String, offset: Int): Unit {
        try {
            api.getAllChatRequests(AllChatRequestsRequest(userId, offset))
                .enqueue(ChatObjectListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Pages the messages of one chat: userId, chatId and offset go in that order into
     * ChatMessagesRequest, and the list comes back through ChatMessageListCallback.
     */
    fun getChatMessages(success: (List<ChatMessage>) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String, offset: Int): Unit {
        try {
            api.getChatMessages(ChatMessagesRequest(userId, chatId, offset))
                .enqueue(ChatMessageListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The phrase is sent exactly as given, with no trimming or empty check, to the searchChats
     * endpoint; matches come back as ChatParticipant entries.
     */
    fun getChatSearchResults(success: (List<ChatParticipant>) -> Unit, failure: (ApiError) -> Unit, userId: String, searchPhrase: String): Unit {
        try {
            api.searchChats(SearchForChatRequest(userId, searchPhrase))
                .enqueue(ChatSearchCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * This uses ChatRequestsRequest rather than the AllChatRequestsRequest of getAllChatRequests,
     * though both results arrive as List<ChatObject>.
     */
    fun getChats(success: (List<ChatObject>) -> Unit, failure: (ApiError) -> Unit, userId: String, offset: Int): Unit {
        try {
            api.getChats(ChatRequestsRequest(userId, offset))
                .enqueue(ChatRequestListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The result is delivered as a ChatSettings through ChatSummaryCallback.
     */
    fun getCreditsFromChat(success: (ChatSettings) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String): Unit {
        try {
            api.getCreditsFromChat(UserChatRequest(userId, chatId))
                .enqueue(ChatSummaryCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The response is a FirstChatRequest carrying the count of chat requests and the chat of the
     * first one, read from the serialized fields chatRequests and chat.
     */
    fun getFirstChatRequest(success: (FirstChatRequest) -> Unit, failure: (ApiError) -> Unit, userId: String): Unit {
        try {
            api.getFirstChatRequest(UserRequest(userId))
                .enqueue(FirstChatRequestCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Only userId is sent; the reply is a UserSettings delivered by UnreadCountCallback.
     */
    fun getTimeReward(success: (UserSettings) -> Unit, failure: (ApiError) -> Unit, userId: String): Unit {
        try {
            api.getTimeReward(UserRequest(userId))
                .enqueue(UnreadCountCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * This covers one user. getUsersStatus fetches several users in one request.
     */
    fun getUserStatus(success: (UserStatus) -> Unit, failure: (ApiError) -> Unit, userId: String): Unit {
        try {
            api.getUserStatus(UserRequest(userId))
                .enqueue(UserStatusCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The whole userIds list goes into one UserIdsRequest, and an empty list is still sent; the
     * returned list is not matched against userIds here.
     */
    fun getUsersStatus(success: (List<UserStatus>) -> Unit, failure: (ApiError) -> Unit, userIds: List<String>): Unit {
        try {
            api.getUsersStatus(UserIdsRequest(userIds))
                .enqueue(UserStatusListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Uses the same request body as approveChatRequest but reports an ActionResult instead of the
     * updated ChatObject.
     */
    fun declineChatRequest(success: (ActionResult) -> Unit, failure: (ApiError) -> Unit, userId: String, chatId: String): Unit {
        try {
            api.declineChatRequest(UserChatRequest(userId, chatId))
                .enqueue(ChatNotificationCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * chatId, media, photoUrl and isPresent are optional, and each one that is absent is forwarded
     * as null.
     */
    fun sendMessageInChat(success: (SentMessage) -> Unit, failure: (ApiError) -> Unit, userId: String, receiverUserId: String, message: String, chatId: String?, media: Media?, photoUrl: String?, isPresent: Boolean?): Unit {
        try {
            // Only the Giphy media id is sent, not the Media object; a null media gives a null id
            // through the safe call.
            api.sendMessage(SendMessageRequest(userId, receiverUserId, message, chatId, media?.id, photoUrl, isPresent))
                .enqueue(SendMessageCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Counterpart of endTimer: same UserRequest body, with the ActionResult delivered through
     * ChatCountCallback.
     */
    fun startTimer(success: (ActionResult) -> Unit, failure: (ApiError) -> Unit, userId: String): Unit {
        try {
            api.startTimer(UserRequest(userId))
                .enqueue(ChatCountCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }
    
    
    /**
     * Each nested callback holds the two lambdas given by one repository method, passing an
     * ApiError to failure and a parsed body to success; this one serves approveChatRequest.
     */
    private class ChatObjectCallback(val success: (ChatObject) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ChatObject>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ChatObject) {
            success(response)
        }
    }
    
    /**
     * Forwards results for claimRewardFromChatWithLorvaFen.
     */
    private class ChatInfoCallback(val success: (ChatDetails) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ChatDetails>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ChatDetails) {
            success(response)
        }
    }
    
    /**
     * Forwards results for claimRewardMessage.
     */
    private class MessageCallback(val success: (MessageDetails) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<MessageDetails>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: MessageDetails) {
            success(response)
        }
    }
    
    /**
     * Forwards results for markChatAsRead.
     */
    private class ChatMembersCallback(val success: (ActionResult) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ActionResult>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ActionResult) {
            success(response)
        }
    }
    
    /**
     * Forwards results for endTimer.
     */
    private class ChatSettingsCallback(val success: (ActionResult) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ActionResult>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ActionResult) {
            success(response)
        }
    }
    
    /**
     * Forwards the chat list for getAllChatRequests.
     */
    private class ChatObjectListCallback(val success: (List<ChatObject>) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<List<ChatObject>>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: List<ChatObject>) {
            success(response)
        }
    }
    
    /**
     * Forwards the message page for getChatMessages.
     */
    private class ChatMessageListCallback(val success: (List<ChatMessage>) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<List<ChatMessage>>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: List<ChatMessage>) {
            success(response)
        }
    }
    
    /**
     * Forwards search matches for getChatSearchResults.
     */
    private class ChatSearchCallback(val success: (List<ChatParticipant>) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<List<ChatParticipant>>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: List<ChatParticipant>) {
            success(response)
        }
    }
    
    /**
     * This has the same shape and type as ChatObjectListCallback but serves getChats.
     */
    private class ChatRequestListCallback(val success: (List<ChatObject>) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<List<ChatObject>>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: List<ChatObject>) {
            success(response)
        }
    }
    
    /**
     * Forwards results for getCreditsFromChat.
     */
    private class ChatSummaryCallback(val success: (ChatSettings) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ChatSettings>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ChatSettings) {
            success(response)
        }
    }
    
    /**
     * Forwards results for getFirstChatRequest.
     */
    private class FirstChatRequestCallback(val success: (FirstChatRequest) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<FirstChatRequest>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: FirstChatRequest) {
            success(response)
        }
    }
    
    /**
     * Forwards results for getTimeReward.
     */
    private class UnreadCountCallback(val success: (UserSettings) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<UserSettings>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: UserSettings) {
            success(response)
        }
    }
    
    /**
     * Forwards the single status for getUserStatus.
     */
    private class UserStatusCallback(val success: (UserStatus) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<UserStatus>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: UserStatus) {
            success(response)
        }
    }
    
    /**
     * Forwards the status list for getUsersStatus.
     */
    private class UserStatusListCallback(val success: (List<UserStatus>) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<List<UserStatus>>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: List<UserStatus>) {
            success(response)
        }
    }
    
    /**
     * Forwards results for declineChatRequest.
     */
    private class ChatNotificationCallback(val success: (ActionResult) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ActionResult>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ActionResult) {
            success(response)
        }
    }
    
    /**
     * Forwards the sent message for sendMessageInChat.
     */
    private class SendMessageCallback(val success: (SentMessage) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<SentMessage>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: SentMessage) {
            success(response)
        }
    }
    
    /**
     * Forwards results for startTimer.
     */
    private class ChatCountCallback(val success: (ActionResult) -> Unit, val failure: (ApiError) -> Unit): ApiCallback<ActionResult>() {

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }

        override fun onSuccess(response: ActionResult) {
            success(response)
        }
    }
}
