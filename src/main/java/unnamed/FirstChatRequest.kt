package unnamed

import com.lorvafen.chat.model.entities.ChatObject
import com.google.gson.annotations.SerializedName

data class FirstChatRequest(
    //The number of chat requests
    @SerializedName("chatRequests")
    val chatRequestCount: Int,
    //The chat of the first chat request
    @SerializedName("chat")
    val chat: ChatObject): ChatItem
