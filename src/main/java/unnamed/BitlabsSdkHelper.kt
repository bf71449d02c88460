/*
 * Keeps settings in one process-wide object and opens WebActivity with them. openWebActivity reads
 * appToken, clientUid, subId, extraParams and bundleColor when it is called, so they must be set
 * first. It starts the activity only when the token and user id are non-blank and getSdkListener()
 * returns non-null. The parameters go in as one extra built by WebActivityParams.toExtra, with the
 * literal "NATIVE" as its third argument.
 */
package unnamed

import ai.bitlabs.sdk.views.WebActivity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * This object provides a simplified wrapper over the Bitlabs SDK functions.
 */
object BitlabsSdkHelper {
    var clientUid: String = ""

    var subId: String = ""

    var appToken: String = ""

    var placement: String = ""

    var bundleColor = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)

    var fallbackColor = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)

    var extraParams: MutableMap<String, Any> = mutableMapOf()

    fun openWebActivity(context: Context) {
        if (appToken.isNotBlank() && clientUid.isNotBlank() && this.getSdkListener() != null) {
            val intent = Intent(context, WebActivity::class.java)
            // NEW_TASK lets a context that is not an Activity start the screen, and SINGLE_TOP
            // reuses an instance already at the top of the task instead of stacking another.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val params = WebActivityParams(appToken, clientUid, "NATIVE", subId, extraParams)
            intent.putExtra("bundle-key-params", params.toExtra())
            intent.putExtra("bundle-key-color", bundleColor)

            context.startActivity(intent)
        }
    }

    // Image loading is disabled; no request is made.
    fun loadImage(url: String, resources: Resources, onResponseListener: OnResponseListener<Drawable>): RequestHandle? {
        return null
    }

    // Survey reporting is disabled; no request is made.
    fun reportSurvey(networkId: String, surveyId: String, reason: String): RequestHandle? {
        return null
    }

    fun getSdkListener(): SdkListener? {
        return null
    }
}
