package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The app version that the version check compares.
 */
data class ConfigRequest(
    @SerializedName("versionName")
    val versionName: String
)
