package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Invites the user to bring friends; the invite button runs the action.
 */
class OkayDialog(context: Context, okayAction: (OkayDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.invite_dialog_title)
        .setMessage(R.string.invite_dialog_message)
        .setPositiveButton(R.string.invite_dialog_button) { _, _ -> okayAction(this) }
        .setNegativeButton(R.string.dialog_not_now, null)

    override fun getBuilder(): AlertDialog.Builder = builder
}
