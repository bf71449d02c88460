/*
 * Second confirmation before the tutorial ends; only the positive button runs onConfirm, which
 * receives the dialog itself.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Asks once more before the tutorial ends; finishing runs onConfirm.
 */
class ConfirmTutorialDialog(context: Context?, onConfirm: (ConfirmTutorialDialog) -> Unit) : BaseDialog() {

    /**
     * Cancel has a null listener, so pressing it only closes the dialog.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.confirm_tutorial_title)
        .setMessage(R.string.confirm_tutorial_message)
        .setPositiveButton(R.string.confirm_tutorial_button) { _, _ -> onConfirm(this) }
        .setNegativeButton(R.string.cancel, null)

    override fun getBuilder(): AlertDialog.Builder = builder
}
