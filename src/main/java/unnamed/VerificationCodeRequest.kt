/*
 * A request body with a required externalId and an optional verificationCode, which Gson writes
 * under the keys shown. Equality and hash use both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * verificationCode defaults to null, and Gson leaves null fields out of the JSON unless it is
 * configured to serialize nulls.
 */
class VerificationCodeRequest(
    @SerializedName("externalId") private val externalId: String,
    @SerializedName("verificationCode") private val verificationCode: String? = null
) {

    override fun equals(other: Any?) = other === this || other is VerificationCodeRequest &&
            externalId == other.externalId &&
            verificationCode == other.verificationCode

    /**
     * A null code adds 0, so externalId "a" alone gives 97*31 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = externalId.hashCode()
        result = 31 * result + (verificationCode?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "VerificationCodeRequest(externalId=$externalId, verificationCode=$verificationCode)"

}
