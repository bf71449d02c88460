package unnamed

import com.google.gson.annotations.SerializedName

/**
 * data is empty or null when the username is free; otherwise it holds suggested free names.
 */
data class UsernameResponse(
    @SerializedName("data")
    val data: List<String>?
)
