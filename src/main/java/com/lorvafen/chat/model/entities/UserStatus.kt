/*
 * Tracks one user's online flag and last-online text for binding; update overwrites all three
 * fields from another status on this same instance.
 */
package com.lorvafen.chat.model.entities

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.lorvafen.R
import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("userId")
    var userId: String,
    @Bindable
    @SerializedName("lastOnlineText")
    var lastOnlineText: String,
    @SerializedName("isOnline")
    var isOnline: Boolean?

) : BaseObservable() {
    fun update(userStatus: UserStatus) {
        userId = userStatus.userId
        isOnline = userStatus.isOnline
        lastOnlineText = userStatus.lastOnlineText
    }

    @Bindable
    fun getOnlineImageRes(): Int {
        // A null flag and a false flag both give 0, meaning no drawable resource.
        return if (isOnline == true)
            R.drawable.ic_unread_dots
        else
            0
    }
}
