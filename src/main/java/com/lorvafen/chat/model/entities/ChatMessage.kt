/*
 * Chat message model read by Gson from the serialized keys and observed by data binding. The
 * server id can come under either id or _id, so messageId reads and writes both. Derived getters
 * choose the send-status icon and sort the message as gif, image or present, relative to the
 * logged-in user.
 */
package com.lorvafen.chat.model.entities

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.amplifyframework.util.Time
import com.lorvafen.R
import com.google.gson.annotations.SerializedName
import unnamed.UserSessionManager

data class ChatMessage(
    @SerializedName("chatId")
    var chatId: String?,
    @SerializedName("senderId")
    var senderId: String?,
    @SerializedName("receiverId")
    var receiverId: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("id")
    private var id: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("senderImage")
    var senderImage: String?,
    @Bindable
    @SerializedName("isSentSuccessfully")
    var isSentSuccessfully: Boolean?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("_id")
    private var _id: String?,
    @SerializedName("tempId")
    var tempId: String?,
    @SerializedName("isRewardMessage")
    var isRewardMessage: Boolean = false,
    @SerializedName("gifId")
    var gifId: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @SerializedName("isPresent")
    var isPresent: Boolean = false,
    @SerializedName("isClaimed")
    var isClaimed: Boolean = false,
    @SerializedName("present")
    var presentNumber: Double? = null,
    var isRead: Boolean = false,
    var isTutorial: Boolean = false,

    ) : BaseObservable() {

    /**
     * Builds a reward message. The positional arguments leave sender, receiver and dates empty,
     * set id to the current Time.now() string, leave send status and tempId null, and set
     * isRewardMessage true.
     */
    constructor(
        chatId: String?,
        message: String?,
    ) : this(
        chatId,
        "",
        "",
        message,
        Time.now().toString(),
        "",
        "",
        null,
        "",
        "",
        null,
        true)

    // send image && gif messages
    constructor(
        tempChatId: String?,
        chatId: String?,
        senderId: String,
        receiverId: String,
        message: String?,
        gifId: String? = null,
        photoUrl: String? = null
    ) : this(
        chatId,
        senderId,
        receiverId,
        message,
        null,
        "",
        "",
        isSentSuccessfully = false,
        "",
        null,
        tempChatId,
        gifId = gifId,
        photoUrl = photoUrl
    )

    // The adapters read and set the id as a property; its accessors get another JVM name so they
    // don't clash with getMessageId and setMessageId.
    @get:JvmName("messageIdValue") @set:JvmName("messageIdValue")
    var messageId: String?
        get() = getMessageId()
        set(value) {
            // A null value is ignored, so both stored ids keep their values.
            value?.let { setMessageId(it) }
        }

    fun getMessageId(): String? {
        // Prefers id and falls back to _id; id null with _id "a" gives "a".
        return id ?: _id
    }

    /**
     * Writes both fields so a later read gets the same value whichever key the server used.
     */
    fun setMessageId(id: String) {
        this.id = id
        this._id = id
    }
    /**
     * Only an explicit false shows the clock icon; null, as in a reward message, shows the sent
     * icon.
     */
    @get:Bindable
    val sentImageRes: Int
        get() = if (isSentSuccessfully == false) R.drawable.ic_time_icon else R.drawable.ic_sent_icon


    val isGif: Boolean
        get() = gifId != null

    val isImage: Boolean
        get() = !photoUrl.isNullOrEmpty() // Check if the photo URL is not null or empty
    val isPresentClaimed:Boolean
        get() = isSendingPresent || isClaimed
    /**
     * With no logged-in user this compares against null, so only a message with a null senderId
     * counts as sent by the user.
     */
    val isSendingPresent: Boolean
        get() = senderId == UserSessionManager.user?.id

    /**
     * Any present amount counts, including 0.0, even when isPresent is false.
     */
    val isMessagePresent: Boolean
        get() = if (isPresent) {
            true
        } else {
            presentNumber != null
        }

}
