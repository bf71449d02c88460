/*
 * Gson request body; searchPhrase is serialized under the JSON key searchString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SearchForChatRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("searchString")

    val searchPhrase: String
)
