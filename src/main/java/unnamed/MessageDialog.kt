package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * A message with one button that runs okayAction, a close button unless shouldHideCloseButton,
 * and a title unless it is empty.
 */
class MessageDialog(
    context: Context?,
    message: String,
    okayText: String,
    private val cancelable: Boolean,
    title: String,
    shouldHideCloseButton: Boolean,
    okayAction: (MessageDialog) -> Unit = {}
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
        if (title.isNotEmpty()) setTitle(title)
        setMessage(message)
        setPositiveButton(okayText) { _, _ -> okayAction(this@MessageDialog) }
        if (!shouldHideCloseButton) setNegativeButton(R.string.dialog_close, null)
    }

    /**
     * Thanks the user for a report.
     */
    constructor(context: Context?, okayAction: (MessageDialog) -> Unit) : this(
        context,
        context?.getString(R.string.report_received_message) ?: "",
        context?.getString(R.string.ok) ?: "",
        true,
        context?.getString(R.string.report_received_title) ?: "",
        true,
        okayAction
    )

    override fun getBuilder(): AlertDialog.Builder = builder

    override fun isCancelable(): Boolean = cancelable
}
