/*
 * Gson body naming the user and the offer popup tag it refers to.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimOfferRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("offerPopupTag")
    val offerPopupTag: String
)
