package unnamed

import com.google.gson.annotations.SerializedName

/** The picture row that opens an offers list: image, title and text. */
class PackageHeader(
    @SerializedName("imageUrl")
    private val imageUrl: String? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("description")
    private val description: String? = null
) : OfferItem {

    fun imageUrl() = imageUrl

    fun title() = title

    fun description() = description
}
