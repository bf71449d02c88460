/*
 * Retrofit declarations of the chat endpoints. Every call is a POST whose request object is
 * serialized as the JSON body. Each method returns an unstarted Call that the caller must execute
 * or enqueue. Several endpoints take the same small bodies: UserRequest for a user alone, and
 * UserChatRequest for a user together with a chat.
 */
package unnamed

import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chat calls (ChatRepository). Each method and its path are named after the ChatViewModel method
 * that makes the call.
 */
interface ChatApi {

    /**
     * Takes several user ids in one body and answers with a list of statuses, unlike
     * getUserStatus, which answers with one.
     */
    @POST("chat/getUsersStatus")
    fun getUsersStatus(@Body request: UserIdsRequest): Call<List<UserStatus>>

    @POST("chat/sendMessage")
    fun sendMessage(@Body request: SendMessageRequest): Call<SentMessage>

    @POST("chat/getTimeReward")
    fun getTimeReward(@Body request: UserRequest): Call<UserSettings>

    @POST("chat/claimRewardFromChatWithLorvaFen")
    fun claimRewardFromChatWithLorvaFen(@Body request: UserChatRequest): Call<ChatDetails>

    @POST("chat/claimRewardMessage")
    fun claimRewardMessage(@Body request: MessageRequest): Call<MessageDetails>

    /**
     * startTimer and endTimer both take only the user and answer with a bare ActionResult;
     * getTimeReward takes the same body but answers with UserSettings.
     */
    @POST("chat/startTimer")
    fun startTimer(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/markChatAsRead")
    fun markChatAsRead(@Body request: UserChatRequest): Call<ActionResult>

    /**
     * The body carries the user, the chat and an offset, so the same chat can be asked for again
     * at another offset.
     */
    @POST("chat/getChatMessages")
    fun getChatMessages(@Body request: ChatMessagesRequest): Call<List<ChatMessage>>

    @POST("chat/approveChatRequest")
    fun approveChatRequest(@Body request: UserChatRequest): Call<ChatObject>

    @POST("chat/getUserStatus")
    fun getUserStatus(@Body request: UserRequest): Call<UserStatus>

    @POST("chat/searchChats")
    fun searchChats(@Body request: SearchForChatRequest): Call<List<ChatParticipant>>

    @POST("chat/declineChatRequest")
    fun declineChatRequest(@Body request: UserChatRequest): Call<ActionResult>

    @POST("chat/getCreditsFromChat")
    fun getCreditsFromChat(@Body request: UserChatRequest): Call<ChatSettings>

    /**
     * getAllChatRequests and getChats both answer with ChatObject lists but take different bodies.
     */
    @POST("chat/getAllChatRequests")
    fun getAllChatRequests(@Body request: AllChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/endTimer")
    fun endTimer(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/getChats")
    fun getChats(@Body request: ChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/getFirstChatRequest")
    fun getFirstChatRequest(@Body request: UserRequest): Call<FirstChatRequest>
}
