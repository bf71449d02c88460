/*
 * Body of a post report: the post, the reporting user and the reason text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReportPostRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("reason")
    val reason: String
)
