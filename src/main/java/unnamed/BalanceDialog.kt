/*
 * Balance explanation dialog: the exchange button passes the dialog itself to the caller's action,
 * while Close only dismisses.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Explains the balance; the exchange button runs the action.
 */
class BalanceDialog(context: Context, okayAction: (BalanceDialog) -> Unit) : BaseDialog() {

    /**
     * Built once, at construction, so every create() reuses this title, message and button set.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.balance)
        .setMessage(R.string.balance_desc)
        .setPositiveButton(R.string.balance_dialog_button) { _, _ -> okayAction(this) }
        .setNegativeButton(R.string.dialog_close, null)

    override fun getBuilder(): AlertDialog.Builder = builder
}
