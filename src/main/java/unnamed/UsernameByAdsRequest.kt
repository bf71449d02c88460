/*
 * Gson request body that carries one adId string, serialized under that key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UsernameByAdsRequest(
    @SerializedName("adId")
    val adId: String
)
