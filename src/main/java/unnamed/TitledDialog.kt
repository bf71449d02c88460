package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * A title, a text and one button that closes the dialog.
 */
class TitledDialog(
    context: Context,
    title: String,
    body: String,
    private val cancelable: Boolean,
    okLabel: String
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(okLabel, null)

    override fun getBuilder(): AlertDialog.Builder = builder

    override fun isCancelable(): Boolean = cancelable
}
