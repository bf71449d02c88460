package unnamed

import com.google.gson.annotations.SerializedName

/**
 * offset pages the requested user's photos.
 */
data class UserRelationRequest2(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("requestedUserId")
    val requestedUserId: String,
    @SerializedName("includePhotos")
    val includePhotos: Boolean,
    @SerializedName("offset")
    val offset: Int = 0
)
