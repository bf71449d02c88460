/*
 * Gson body that carries only the user id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CycleAdsRequest(
    @SerializedName("userId")
    val userId: String
)
