/*
 * Holds one chat-list entry with Gson key mappings and exposes derived values for data binding. A
 * nested UserStatus supplies the online icon and last-online text, and that text stands in for a
 * blank chatDate. So updateUserStatus can change what the date slot shows.
 */
package com.lorvafen.chat.model.entities

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.lorvafen.R
import com.google.gson.annotations.SerializedName
import unnamed.ChatItem
import unnamed.MessageTextFormatter
import unnamed.UserSessionManager

/**
 * If userStatus is not supplied, it starts with receiverUserId (or an empty string), empty
 * last-online text and an unknown online flag.
 */
data class ChatObject(
    @SerializedName("chatPhoto")
    var chatPhoto: String?,
    @SerializedName("chatName")
    var chatName: String?,
    @SerializedName("chatText")
    var chatText: String?,
    @SerializedName("chatDate")
    var chatDate: String?,
    @SerializedName("id")
    private var id: String?,
    @SerializedName("_id")
    private var _id: String?,
    @SerializedName("userIds")
    var userIds: List<String>? = null,
    @SerializedName("receiverUserId")
    val receiverUserId: String?,
    @SerializedName("hasNewMessages")
    var hasNewMessages: Boolean? = false,
    @Bindable
    @SerializedName("userStatus")
    var userStatus: UserStatus? = UserStatus(receiverUserId ?: "", "", null),
    @SerializedName("isFirstChatWithLorvaFen")
    var isFirstChatWithLorvaFen: Boolean? = false,
    @SerializedName("isApproved")
    var isApproved: Boolean? = false
) : BaseObservable(), ChatItem {
    /**
     * The id key wins whenever it is non-null; _id is read only as a fallback, so chatId is null
     * only when both are.
     */
    val chatId: String?
        get() {
            return if (id != null) {
                id
            } else {
                _id
            }
        }

    // First participant that is not the signed-in user; throws if there is none.
    val otherUserUserId: String?
        get() = userIds?.first {
            it != UserSessionManager.user?.id
        }

    fun hasTheSameIds(list: List<String>?) {
        if (list != null) {
            userIds?.containsAll(list)
        }
    }

    @Bindable
    fun getChatDateString(): String {
        // A null or empty date shows the last-online text instead: chatDate "" with lastOnlineText
        // "5m ago" yields "5m ago".
        return if (chatDate.isNullOrEmpty()) {
            getOnlineText()
        } else {
            chatDate ?: ""
        }
    }

    val chatTextString: CharSequence
        get() = MessageTextFormatter.format(chatText, chatId)

    /**
     * An existing status is changed in place rather than replaced, so every holder of that
     * instance sees the new values; only a null status is swapped for the argument.
     */
    fun updateUserStatus(userStatus: UserStatus) {
        val localUserStatus = this.userStatus
        if (localUserStatus == null) {
            this.userStatus = userStatus
        } else {
            localUserStatus.update(userStatus)
        }
    }

    @Bindable
    fun getOnlineImageRes(): Int {
        return if (userStatus?.isOnline == true)
            R.drawable.ic_unread_dots
        else
            0
    }

    @Bindable
    fun getOnlineText(): String {
        return userStatus?.lastOnlineText ?: ""
    }
}
