/*
 * Gson-mapped response holding a user's remaining likes and follows and related flags. The setters
 * are private, so outside code can read but not assign the fields. equals, hashCode and toString
 * all cover the same five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserLikesAndFollowsResponse {
    /**
     * A non-null Int keeps its initial 0 when the JSON omits the key.
     */
    @SerializedName("likesLeft")
    var likesLeft: Int = 0
        private set

    @SerializedName("followsLeft")
    var followsLeft: Int = 0
        private set

    /**
     * A nullable Boolean lets an absent value stay null, distinct from false.
     */
    @SerializedName("canWatchVideoForLikes")
    var canWatchVideoForLikes: Boolean? = null
        private set


    @SerializedName("timeLeftToNextLike")
    var timeLeftToNextLike: String? = null
        private set

    @SerializedName("haveMaxLikes")
    var haveMaxLikes: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLikesAndFollowsResponse) return false

        if (likesLeft != other.likesLeft) return false
        if (followsLeft != other.followsLeft) return false
        if (canWatchVideoForLikes != other.canWatchVideoForLikes) return false
        if (timeLeftToNextLike != other.timeLeftToNextLike) return false
        if (haveMaxLikes != other.haveMaxLikes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = likesLeft
        result = 31 * result + followsLeft
        // Null fields contribute 0, which keeps hashCode consistent with equals treating two nulls
        // as equal.
        result = 31 * result + (canWatchVideoForLikes?.hashCode() ?: 0)
        result = 31 * result + (timeLeftToNextLike?.hashCode() ?: 0)
        result = 31 * result + (haveMaxLikes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserLikesAndFollowsResponse(likesLeft=$likesLeft, followsLeft=$followsLeft, canWatchVideoForLikes=$canWatchVideoForLikes, timeLeftToNextLike=$timeLeftToNextLike, haveMaxLikes=$haveMaxLikes)"
    }
}
