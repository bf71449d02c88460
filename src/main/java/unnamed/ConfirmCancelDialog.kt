package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Asks whether the user likes the app: Yes runs confirmAction, No runs cancelAction.
 */
class ConfirmCancelDialog(
    context: Context,
    confirmAction: (ConfirmCancelDialog) -> Unit,
    cancelAction: (ConfirmCancelDialog) -> Unit
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.like_question_title)
        .setPositiveButton(R.string.Yes) { _, _ -> confirmAction(this) }
        .setNegativeButton(R.string.No) { _, _ -> cancelAction(this) }

    override fun getBuilder(): AlertDialog.Builder = builder
}
