package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Follows the first upload in the tutorial; the button runs onConfirm.
 */
class UploadTutorialDialog(context: Context?, onConfirm: (UploadTutorialDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.upload_tutorial_title)
        .setMessage(R.string.upload_tutorial_message)
        .setPositiveButton(R.string.upload_tutorial_button) { _, _ -> onConfirm(this) }

    override fun getBuilder(): AlertDialog.Builder = builder

    // Only the button moves the tutorial on, so the dialog cannot be cancelled.
    override fun isCancelable(): Boolean = false
}
