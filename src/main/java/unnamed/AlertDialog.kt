package unnamed

import android.content.Context
import com.lorvafen.R

/**
 * Thanks the user and says that short videos keep the app free; OK runs the action (the caller
 * may show a video from it).
 */
class AlertDialog(context: Context, okayAction: (AlertDialog) -> Unit) : BaseDialog() {

    private val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        .setTitle(R.string.keep_free_title)
        .setMessage(R.string.keep_free_message)
        .setPositiveButton(R.string.ok) { _, _ -> okayAction(this) }

    override fun getBuilder(): android.app.AlertDialog.Builder = builder
}
