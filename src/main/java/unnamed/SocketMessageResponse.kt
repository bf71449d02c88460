package unnamed

import com.google.gson.annotations.SerializedName
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject

/** A chat message that arrived over the socket, with the chat it belongs to. */
data class SocketMessageResponse(
    @SerializedName("chatObject")
    val chatObject: ChatObject,
    @SerializedName("chatMessage")
    val chatMessage: ChatMessage,
)
