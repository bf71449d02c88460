package unnamed

import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chat calls (ChatRepository). The method names are short; each path is named after the ChatViewModel
 * method that makes the call.
 */
interface ChatApi {

    @POST("chat/getUsersStatus")
    fun a(@Body request: UserIdsRequest): Call<List<UserStatus>>

    @POST("chat/sendMessage")
    fun b(@Body request: SendMessageRequest): Call<SentMessage>

    @POST("chat/getTimeReward")
    fun c(@Body request: UserRequest): Call<UserSettings>

    @POST("chat/claimRewardFromChatWithLorvaFen")
    fun d(@Body request: UserChatRequest): Call<ChatDetails>

    @POST("chat/claimRewardMessage")
    fun e(@Body request: MessageRequest): Call<MessageDetails>

    @POST("chat/startTimer")
    fun f(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/markChatAsRead")
    fun g(@Body request: UserChatRequest): Call<ActionResult>

    @POST("chat/getChatMessages")
    fun h(@Body request: ChatMessagesRequest): Call<List<ChatMessage>>

    @POST("chat/approveChatRequest")
    fun i(@Body request: UserChatRequest): Call<ChatObject>

    @POST("chat/getUserStatus")
    fun j(@Body request: UserRequest): Call<UserStatus>

    @POST("chat/searchChats")
    fun k(@Body request: SearchForChatRequest): Call<List<ChatParticipant>>

    @POST("chat/declineChatRequest")
    fun l(@Body request: UserChatRequest): Call<ActionResult>

    @POST("chat/getCreditsFromChat")
    fun m(@Body request: UserChatRequest): Call<ChatSettings>

    @POST("chat/getAllChatRequests")
    fun n(@Body request: AllChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/endTimer")
    fun o(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/getChats")
    fun p(@Body request: ChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/getFirstChatRequest")
    fun q(@Body request: UserRequest): Call<FirstChatRequest>
}
