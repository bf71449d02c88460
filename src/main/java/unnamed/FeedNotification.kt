/*
 * Holds one feed notification as Gson maps it from JSON keys, including deep-link target fields
 * and optional post photo, coin value and chat data. Title, id and the new flag are private, so
 * code outside the class cannot read them.
 */
package unnamed

import com.lorvafen.chat.model.entities.ChatObject
import com.google.gson.annotations.SerializedName

data class FeedNotification(
    @SerializedName("title") private val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("date") val date: String,
    @SerializedName("notificationType") val notificationType: String,
    @SerializedName("id") private val notificationId: String,
    @SerializedName("image") val image: String,
    @SerializedName("deepLinkType") val deepLinkType: String,
    @SerializedName("deepLinkId") val deepLinkId: String,
    @SerializedName("isNew") private val isNew: Boolean,
    @SerializedName("postPhoto") val postPhoto: String?,
    @SerializedName("coinValue") val coinValue: String?,
    @SerializedName("chat") val chat: ChatObject?
)
