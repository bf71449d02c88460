package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Class that represents a Report Profile Request
 *
 * @property ownerUserId String representation of ownerUserId
 * @property userId String representation of userId
 * @property reason String representation of the reason that the profile should be reported
 */
data class ReportProfileRequest(
    @SerializedName("ownerUserId") val ownerUserId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("reason") val reason: String
)
