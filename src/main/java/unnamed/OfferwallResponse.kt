package unnamed

import com.google.gson.annotations.SerializedName

/** The app's own offerwall. */
data class OfferwallResponse(
    @SerializedName("offers")
    val offers: List<OfferwallOffer>? = null
)
