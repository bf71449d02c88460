package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Ends the tutorial; the button runs the action.
 */
class TutorialDialog(context: Context?, okayAction: (TutorialDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.tutorial_done_title)
        .setMessage(R.string.tutorial_done_message)
        .setPositiveButton(R.string.tutorial_done_button) { _, _ -> okayAction(this) }

    override fun getBuilder(): AlertDialog.Builder = builder

    // Only the button moves the tutorial on, so the dialog cannot be cancelled.
    override fun isCancelable(): Boolean = false
}
