package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The user's notifications as the server sends them, with the filters of the notifications
 * screen. Each filter returns a new list, by the notification's type ("like", "follow",
 * "comment", "friends").
 */
data class NotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<FeedNotification>?,
) {

    fun all(): ArrayList<FeedNotification> = ArrayList(notifications.orEmpty())

    fun likes(): ArrayList<FeedNotification> = ofType("like")

    fun follows(): ArrayList<FeedNotification> = ofType("follow")

    fun comments(): ArrayList<FeedNotification> = ofType("comment")

    fun friends(): ArrayList<FeedNotification> = ofType("friends")

    private fun ofType(type: String): ArrayList<FeedNotification> =
        ArrayList(notifications.orEmpty().filter { it.notificationType == type })
}
