package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Class that represents Impression data
 *
 * @property publisherRevenue Revenue reported for the impression
 * @property country String representation of country
 * @property adUnitFormat String representation of adUnitFormat
 * @property networkName String representation of networkName
 * @property hasBeenClicked Boolean that indicates if ad has been clicked
 * @property network String representation of network
 * @property priceAccuracy String representation of priceAccuracy
 * @property jsonString String representation of jsonString
 */
data class ImpressionDataObject(
    @SerializedName("publisherRevenue") val publisherRevenue: Double?,
    @SerializedName("country") val country: String?,
    @SerializedName("adUnitFormat") val adUnitFormat: String?,
    @SerializedName("networkName") val networkName: String?,
    @SerializedName("hasBeenClicked") var hasBeenClicked: Boolean?,
    @SerializedName("network") var network: String?,
    @SerializedName("priceAccuracy") var priceAccuracy: String?,
    @SerializedName("jsonString") var jsonString: String?
)
