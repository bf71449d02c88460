/*
 * A request body serialized by Gson under the keys packageName, userId and appName, with value
 * equality over all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class OfferwallRequest(
    @SerializedName("packageName") private val packageName: String,
    @SerializedName("userId") private val userId: String,
    @SerializedName("appName") private val appName: String? = ""
) {

    override fun equals(other: Any?) = other === this || other is OfferwallRequest &&
            packageName == other.packageName &&
            userId == other.userId &&
            appName == other.appName

    /**
     * For example, packageName "a" (97), userId "b" (98) and the default appName "" (0) give
     * (97*31 + 98)*31 + 0 = 96255. A null appName also counts as 0.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "OfferwallRequest(packageName=$packageName, userId=$userId, appName=$appName)"

}
