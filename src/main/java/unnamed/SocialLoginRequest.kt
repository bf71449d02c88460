/*
 * Request body whose fields Gson writes under the @SerializedName keys, which match the property
 * names except osName, which is sent as OS. Defaults are evaluated on each construction: deviceId
 * is read through the application context then, and osName is the platform SDK level as text, e.g.
 * level 34 gives "34". Every other field has a fixed default that a caller can override by name.
 */
package unnamed

import android.os.Build
import com.lorvafen.base.application.BaseApplication
import com.google.gson.annotations.SerializedName

data class SocialLoginRequest
(
    @SerializedName("deviceId")
    val deviceId: String = DeviceIds.getDeviceId(BaseApplication.appContext),

    @SerializedName("versionName")
    val versionName: String = "10.3",

    @SerializedName("OS")
    val osName: String = Build.VERSION.SDK_INT.toString(),

    @SerializedName("language")
    val language: String = "en",

    @SerializedName("currency")
    val currency: String = "eur",

    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("externalValidationToken")
    val externalValidationToken: String = "",

    @SerializedName("isGoogleLogin")
    val isGoogleLogin: Boolean = false,

    @SerializedName("deviceType")
    val deviceType: String = "android",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("username")
    val username: String = "",

    @SerializedName("password")
    val password: String = "",

    @SerializedName("phone")
    val phone: String = "",

    @SerializedName("referredFromUser")
    val referredFromUser: String = "",

    @SerializedName("country")
    val country: String = "US",

    @SerializedName("audience")
    val audience: String = "",

    @SerializedName("photo")
    val photo: String = "",

    @SerializedName("photoSmall")
    val photoSmall: String = "",
)
