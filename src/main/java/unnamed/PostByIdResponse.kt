package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Result of liking a post: the credits it earned, the new total, any bonus, the likes left and
 * the time until likes are full again.
 */
data class PostByIdResponse(
    @SerializedName("postId")
    val postId: String = "",
    @SerializedName("credits")
    val credits: Long = 0L,
    @SerializedName("totalCredits")
    val totalCredits: Long = 0L,
    @SerializedName("bonusCredits")
    val bonusCredits: Int? = null,
    @SerializedName("likesLeft")
    val likesLeft: Int? = null,
    @SerializedName("timeToMaxLikes")
    val timeToMaxLikes: String? = null,
    @SerializedName("reward")
    val reward: Double? = null
)
