package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to starting an app offer: the link to open, and text to copy for the offer if any.
 */
class TrackInstallResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("copyText")
    private val copyText: String? = null
) {

    fun copyText(): String? = copyText
}
