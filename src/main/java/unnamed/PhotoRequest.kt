package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Either the photo names (photo, photoSmall) or the photo URLs (photoUrl, photoSmall) are set;
 * the other fields are empty.
 */
data class PhotoRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("photoUrl")
    val photoUrl: String,
    @SerializedName("photoSmall")
    val photoSmall: String
)
