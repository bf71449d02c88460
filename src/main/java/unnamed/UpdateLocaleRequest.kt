/*
 * Gson request body that pairs a userId with the language and currency strings to store.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateLocaleRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("currency")
    val currency: String
)
