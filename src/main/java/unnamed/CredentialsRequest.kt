/*
 * Holds a username, password, three boolean flags and three optional identifiers. Gson writes each
 * property under the JSON key in its annotation and, by default, leaves out null ones.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CredentialsRequest(
    @SerializedName(value = "username")
    val username: String,
    @SerializedName(value = "password")
    val password: String,
    @SerializedName(value = "isForce")
    val isForce: Boolean,
    @SerializedName(value = "isFromAutomaticPair")
    val isFromAutomaticPair: Boolean,
    @SerializedName(value = "externalId")
    val externalId: String?,
    @SerializedName(value = "userId")
    val userId: String?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "isOffer")
    val isOffer: Boolean
)
