package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of every sign-in call: the signed-in user, the app's remote config and the session
 * token.
 */
data class AuthResponse(
    @SerializedName("user")
    val user: User,
    @SerializedName("config")
    val config: Config,
    @SerializedName("token")
    val token: String?
)
