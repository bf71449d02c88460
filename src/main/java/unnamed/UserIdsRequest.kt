/*
 * Gson request body that carries a list of user ids, serialized under userIds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserIdsRequest(
    @SerializedName("userIds")
    val userIds: List<String>
)
