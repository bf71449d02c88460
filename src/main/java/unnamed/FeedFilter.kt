package unnamed

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * The post being created, sent as the body of ProfileApi.createPost / createPostWithPhotoUrl. The
 * picked bitmap and its file path stay on the device (transient).
 */
class FeedFilter(
    @Transient
    var photoPath: String?,
    @SerializedName("description")
    var description: String
) {
    @Transient
    var bitmap: Bitmap? = null

    @SerializedName("tags")
    var tags: List<String> = emptyList()

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("photoUrlSmall")
    var photoUrlSmall: String? = null

    @SerializedName("photoName")
    var photoName: String? = null

    @SerializedName("userId")
    private var userId: String? = null

    @SerializedName("giveRewardForFirstPost")
    private var giveRewardForFirstPost: Boolean = false

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setGiveRewardForFirstPost(giveRewardForFirstPost: Boolean) {
        this.giveRewardForFirstPost = giveRewardForFirstPost
    }
}
