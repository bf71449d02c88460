// Stand-in for the app's Google sign-in wrapper (the sign-in SDK is not served): signs in as the identity in lorvafen.signin.*.
package unnamed

import android.content.Context
import android.content.Intent
import java.util.UUID

/**
 * Signs in as the identity in the system properties lorvafen.signin.id, lorvafen.signin.name and
 * lorvafen.signin.email; while any of them is unset, sign-in fails.
 */
object GoogleSignInManager {

    const val REQUEST_CODE = 101

    private const val ID_PROPERTY = "lorvafen.signin.id"
    private const val NAME_PROPERTY = "lorvafen.signin.name"
    private const val EMAIL_PROPERTY = "lorvafen.signin.email"

    private const val EXTRA_ID = "lorvafen.signin.extra.id"
    private const val EXTRA_NAME = "lorvafen.signin.extra.name"
    private const val EXTRA_EMAIL = "lorvafen.signin.extra.email"
    private const val EXTRA_TOKEN = "lorvafen.signin.extra.token"

    /**
     * The intent the sign-in screen would be started with; it already carries the signed-in
     * identity, which the screen would hand back as its result.
     */
    fun getSignInIntent(context: Context): Intent {
        val intent = Intent("lorvafen.signin.GOOGLE").setPackage(context.packageName)
        val id = System.getProperty(ID_PROPERTY)
        val name = System.getProperty(NAME_PROPERTY)
        val email = System.getProperty(EMAIL_PROPERTY)
        if (!id.isNullOrBlank() && !name.isNullOrBlank() && !email.isNullOrBlank()) {
            intent.putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString())
        }
        return intent
    }

    /**
     * Returns false unless the result is a sign-in result carrying an identity; then gives the
     * identity to onSuccess as a request and returns true.
     */
    fun handleSignInResult(requestCode: Int, data: Intent?, onSuccess: (SocialLoginRequest) -> Unit): Boolean {
        if (requestCode != REQUEST_CODE || data == null) return false
        val id = data.getStringExtra(EXTRA_ID)
        val token = data.getStringExtra(EXTRA_TOKEN)
        if (id.isNullOrBlank() || token.isNullOrBlank()) return false

        onSuccess(
            SocialLoginRequest(
                externalId = id,
                externalValidationToken = token,
                isGoogleLogin = true,
                email = data.getStringExtra(EXTRA_EMAIL) ?: "",
                name = data.getStringExtra(EXTRA_NAME) ?: ""
            )
        )
        return true
    }
}
