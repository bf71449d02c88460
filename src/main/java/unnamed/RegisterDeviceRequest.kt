package unnamed

import com.google.gson.annotations.SerializedName

/**
 * os is the SDK level as its decimal text.
 */
data class RegisterDeviceRequest(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("isAutomatic")
    val isAutomatic: Boolean,
    @SerializedName("isRetry")
    val isRetry: Boolean
)
