package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of OfferwallApi.getPackageStatus (the intro offers): a header and one offer, either
 * may be absent.
 */
class PackageStatusResponse(
    @SerializedName("header")
    private val header: PackageHeader? = null,
    @SerializedName("info")
    private val info: PackageInfoResponse? = null
) {
    fun header(): PackageHeader? = header

    fun info(): PackageInfoResponse? = info
}
