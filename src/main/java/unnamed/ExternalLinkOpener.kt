package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web link in whatever app handles it; a missing link or context, or no such app, does
 * nothing.
 */
object ExternalLinkOpener {

    fun open(url: String?, context: Context?) {
        if (url.isNullOrBlank() || context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
