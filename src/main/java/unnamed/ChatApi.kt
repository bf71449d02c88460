package unnamed

import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chat calls (ChatRepository). The method names are short; each path names what the call does.
 */
interface ChatApi {

    @POST("chat/getUserStatuses")
    fun a(@Body request: UserIdsRequest): Call<List<UserStatus>>

    @POST("chat/sendMessage")
    fun b(@Body request: SendMessageRequest): Call<SentMessage>

    @POST("chat/getUnreadCount")
    fun c(@Body request: UserRequest): Call<UserSettings>

    @POST("chat/getChatInfo")
    fun d(@Body request: UserChatRequest): Call<ChatDetails>

    @POST("chat/getMessage")
    fun e(@Body request: MessageRequest): Call<MessageDetails>

    @POST("chat/getChatCount")
    fun f(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/getChatMembers")
    fun g(@Body request: UserChatRequest): Call<ActionResult>

    @POST("chat/getChatMessages")
    fun h(@Body request: ChatMessagesRequest): Call<List<ChatMessage>>

    @POST("chat/getChat")
    fun i(@Body request: UserChatRequest): Call<ChatObject>

    @POST("chat/getUserStatus")
    fun j(@Body request: UserRequest): Call<UserStatus>

    @POST("chat/searchChats")
    fun k(@Body request: SearchForChatRequest): Call<List<ChatParticipant>>

    @POST("chat/getChatNotifications")
    fun l(@Body request: UserChatRequest): Call<ActionResult>

    @POST("chat/getChatSummary")
    fun m(@Body request: UserChatRequest): Call<ChatSettings>

    @POST("chat/getChatsPage")
    fun n(@Body request: AllChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/getChatSettings")
    fun o(@Body request: UserRequest): Call<ActionResult>

    @POST("chat/getChatRequests")
    fun p(@Body request: ChatRequestsRequest): Call<List<ChatObject>>

    @POST("chat/getFirstChatRequest")
    fun q(@Body request: UserRequest): Call<FirstChatRequest>
}
