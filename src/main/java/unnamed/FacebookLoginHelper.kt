/*
 * Turns a Facebook login into a SocialLoginRequest. The callback built by createLoginCallback
 * hands the access token from a successful login to fetchProfile. fetchProfile runs an
 * asynchronous Graph "me" request, and onMeRequestCompleted builds the request and passes it to
 * successAction. Cancel and error go to the given actions, which do nothing by default.
 */
package unnamed

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import org.json.JSONObject

object FacebookLoginHelper {

    val loginRequestCode: Int = 64206

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    private object IgnoreErrorAction : (Exception) -> Unit {
        override fun invoke(it: Exception) {}
    }

    private fun onMeRequestCompleted(
            token: AccessToken,
            successAction: (SocialLoginRequest) -> Unit,
            me: JSONObject?,
            response: GraphResponse?
    ) {

        // successAction runs only when me has an id and every field read gets past this block, and
        // any exception is printed and swallowed, so the caller then hears nothing.
        try {

            if (me != null && me.has("id")) {
                // Fields come from response.jsonObject, not from me, and JSONObject.get throws for
                // a missing key. An email key holding a non-string returns early, and an absent
                // email key becomes an empty string.
                val responseName = response?.jsonObject?.get("name") as? String?
                val responseEmail = if (response?.jsonObject?.has("email") == true) {
                    (response.jsonObject?.get("email") as? String?) ?: return
                } else {
                    ""
                }
                // An id that is not a string ends the method without a callback.
                val responseId = response?.jsonObject?.get("id") as? String? ?: return
                // A missing picture URL throws here and ends in the catch below
                val responsePicture = (if (response?.jsonObject?.has("picture") == true) {
                    ((response.jsonObject?.get("picture")) as? JSONObject?)?.get("data")
                            ?.let { it as? JSONObject? }?.get("url")
                } else {
                    null
                }) as String

                // A non-string name is null here and is replaced by the fixed placeholder.
                val handleName = responseName ?: "noNameFB"
                val request = SocialLoginRequest(
                        externalId = responseId,
                        externalValidationToken = token.token,
                        isGoogleLogin = false,
                        email = responseEmail,
                        username = handleName,
                        password = "",
                        phone = ""
                )

                successAction(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchProfile(
            token: AccessToken,
            successAction: (SocialLoginRequest) -> Unit) {
        val request = GraphRequest.newMeRequest(token) { me, response ->
            onMeRequestCompleted(
                    token,
                    successAction,
                    me,
                    response
            )
        }
        val parameters = Bundle()
        // The large picture variant sits under picture.data.url in the reply, which is the path
        // read above.
        parameters.putString("fields", "name,email,id,picture.type(large)")
        request.parameters = parameters
        // This returns at once, and onMeRequestCompleted runs later when the response arrives.
        request.executeAsync()
    }

    fun createLoginCallback(
            successAction: (SocialLoginRequest) -> Unit,
            cancelAction: () -> Unit = NoOpAction,
            errorAction: (Exception) -> Unit = IgnoreErrorAction
    ): FacebookCallback<LoginResult> {
        return FacebookLoginCallback(successAction, cancelAction, errorAction)
    }

    private class FacebookLoginCallback(
            private val successAction: (SocialLoginRequest) -> Unit,
            private val cancelAction: () -> Unit,
            private val errorAction: (Exception) -> Unit
    ) : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            fetchProfile(loginResult.accessToken, successAction)
        }

        override fun onCancel() = cancelAction()

        override fun onError(exception: FacebookException) = errorAction(exception)
    }
}
