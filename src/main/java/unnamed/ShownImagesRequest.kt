package unnamed

import com.google.gson.annotations.SerializedName

/**
 * shownImages counts how often each image was shown.
 */
data class ShownImagesRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("shownImages")
    val shownImages: Map<String, Int>
)
