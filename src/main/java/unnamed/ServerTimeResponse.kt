package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The version check's answer: the server time (milliseconds as decimal text) and whether this
 * version must or may be updated, from updateUrl.
 */
class ServerTimeResponse(
    @SerializedName("serverTime")
    val serverTime: String?,
    @SerializedName("forceUpdate")
    private val forceUpdate: Boolean = false,
    @SerializedName("optionalUpdate")
    private val optionalUpdate: Boolean = false,
    @SerializedName("updateUrl")
    private val updateUrl: String? = null
) {

    fun isForceUpdate(): Boolean = forceUpdate

    fun isOptionalUpdate(): Boolean = optionalUpdate

    fun getUpdateUrl(): String? = updateUrl
}
