/*
 * Holds a username that Gson reads from and writes to the JSON key "username".
 */
package com.lorvafen.profile.model.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UsernameModel
constructor(

    @SerializedName("username")
    var username: String? = null
)
