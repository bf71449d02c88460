package unnamed

import android.app.AlertDialog
import android.app.Dialog

/**
 * Base of the app's dialogs. A subclass gives the builder (its view already set) and whether the
 * dialog may be cancelled; create() builds the dialog and keeps it, so the subclass's buttons can
 * dismiss it through getDialog().
 */
abstract class BaseDialog {

    private var dialog: Dialog? = null

    abstract fun getBuilder(): AlertDialog.Builder?

    open fun isCancelable(): Boolean = true

    /**
     * The dialog made by the last create(), or null before the first one.
     */
    fun getDialog(): Dialog? = dialog

    fun create(): Dialog {
        val builder = getBuilder() ?: throw IllegalStateException("The dialog has no builder")
        val created = builder.setCancelable(isCancelable()).create()
        dialog = created
        return created
    }

    open fun show() {
        create().show()
    }
}
