// Stand-in for Facebook Login's login manager (not served): signs in as the identity in lorvafen.signin.*.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import java.util.UUID

/**
 * Signs in as the identity in the system properties lorvafen.signin.id, lorvafen.signin.name and
 * lorvafen.signin.email; while any of them is unset, sign-in fails with an error.
 */
class LoginManager private constructor() {
    fun logOut() {
        currentAccessToken = null
    }

    /** Lets the callback manager turn the sign-in result into a call of the callback. */
    internal fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as? CallbackManagerImpl)?.registerCallback(REQUEST_CODE) { resultCode, data ->
            deliver(resultCode, data, callback)
            true
        }
    }

    /**
     * Signs in and, after this call returns, hands the result to the fragment's onActivityResult
     * (as the sign-in screen would) or, with no fragment, straight to the callback manager.
     */
    internal fun logIn(fragment: Fragment?, callbackManager: CallbackManager?) {
        val data = signIn()
        Handler(Looper.getMainLooper()).post {
            if (fragment != null) {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data)
            } else {
                callbackManager?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data)
            }
        }
    }

    private fun signIn(): Intent {
        val missing = listOf(ID_PROPERTY, NAME_PROPERTY, EMAIL_PROPERTY).filter { System.getProperty(it).isNullOrBlank() }
        return if (missing.isEmpty()) {
            Intent().putExtra(EXTRA_TOKEN, UUID.randomUUID().toString())
                .putExtra(EXTRA_USER_ID, System.getProperty(ID_PROPERTY))
        } else {
            Intent().putExtra(EXTRA_ERROR, "No sign-in identity: set " + missing.joinToString())
        }
    }

    private fun deliver(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>?) {
        val token = data?.getStringExtra(EXTRA_TOKEN)
        val userId = data?.getStringExtra(EXTRA_USER_ID)
        when {
            resultCode == Activity.RESULT_CANCELED -> callback?.onCancel()
            token == null || userId == null ->
                callback?.onError(FacebookException(data?.getStringExtra(EXTRA_ERROR) ?: "Sign-in failed"))
            else -> {
                val accessToken = AccessToken(token, userId)
                currentAccessToken = accessToken
                callback?.onSuccess(LoginResult(accessToken))
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 64206
        internal const val ID_PROPERTY = "lorvafen.signin.id"
        internal const val NAME_PROPERTY = "lorvafen.signin.name"
        internal const val EMAIL_PROPERTY = "lorvafen.signin.email"
        internal const val PICTURE_PROPERTY = "lorvafen.signin.picture"
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_ERROR = "error"

        private val instance = LoginManager()

        /** The token of the current sign-in; null once logged out. */
        @Volatile
        internal var currentAccessToken: AccessToken? = null
            private set

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
