// Stand-in for the Facebook Graph API's request (not served): "me" answers with the signed-in identity.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

/**
 * "me" answers, for the token currently signed in, the requested fields: id, name and email of the
 * signed-in identity, and picture from lorvafen.signin.picture, or, as the service always gives one,
 * a default picture while that is unset.
 */
class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Answers on the main thread, after this call returns; no object for a token no longer signed in. */
    fun executeAsync() {
        val me = me()
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(me, GraphResponse(me)) }
    }

    private fun me(): JSONObject? {
        val token = accessToken ?: return null
        if (LoginManager.currentAccessToken?.token != token.token) return null
        val fields = (parameters.getString("fields") ?: "id,name").split(',')
            .map { it.trim().substringBefore('.').substringBefore('{') }
        val me = JSONObject()
        for (field in fields) {
            when (field) {
                "id" -> me.put("id", token.userId)
                "name" -> System.getProperty(LoginManager.NAME_PROPERTY)?.let { me.put("name", it) }
                "email" -> System.getProperty(LoginManager.EMAIL_PROPERTY)?.let { me.put("email", it) }
                "picture" -> {
                    val url = System.getProperty(LoginManager.PICTURE_PROPERTY) ?: DEFAULT_PICTURE
                    me.put("picture", JSONObject().put("data", JSONObject().put("url", url)))
                }
            }
        }
        return me
    }

    companion object {
        private const val DEFAULT_PICTURE = "https://pictures.example/default.png"

        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, callback)
    }
}
