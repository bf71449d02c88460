/*
 * Gson-mapped user record: the three identity fields are read-only, photo may be null, and the two
 * follow flags can change.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("userId") val userId: String,
    @SerializedName("username") val username: String,
    @SerializedName("realName") val realName: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("isFollower") var isFollower: Boolean,
    @SerializedName("isFollowing") var isFollowing: Boolean
)
