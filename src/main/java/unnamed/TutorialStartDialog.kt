package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Opens the tutorial; the button runs the action that starts its first step.
 */
class TutorialStartDialog(context: Context?, onStart: (TutorialStartDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.tutorial_start_title)
        .setMessage(R.string.tutorial_start_message)
        .setPositiveButton(R.string.tutorial_start_button) { _, _ -> onStart(this) }

    override fun getBuilder(): AlertDialog.Builder = builder

    // Only the button starts the tutorial, so the dialog cannot be cancelled.
    override fun isCancelable(): Boolean = false
}
