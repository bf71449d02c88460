/*
 * Builds an alert dialog around an inflated action layout with a title, a continue button and a
 * close icon. The layout is inflated during construction, because the builder's setView call reads
 * the lazy view. The title, button and icon are looked up from that view only on first access.
 * Both click handlers go through bindDismissingClick, so each click runs its action and then
 * dismisses whatever getDialog returns.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.lorvafen.R
import com.lorvafen.base.view.customviews.GivvyButton
import com.lorvafen.base.view.customviews.GivvyTextView

class ActionDialog(context: Context?) : BaseDialog() {

    /**
     * The continue handler hands this dialog to the caller's action, while the close handler only
     * dismisses.
     */
    constructor(context: Context?, action: ResultHandler<ActionDialog, Unit>) : this(context) {
        setOnContinueClickListener {
            action.invoke(this)
            getDialog()?.dismiss()
        }
        setOnCloseClickListener {
            getDialog()?.dismiss()
        }
    }

    private var dismissed: Boolean = false
    private val dialogViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.action_dialog, null)
    }

    /**
     * This must stay below dialogViewLazy, since initializers run in declaration order and
     * getDialogView here would otherwise read a field that is still null.
     */
    private val builder = AlertDialog.Builder(context).setView(getDialogView())
    private val titleViewLazy = lazy {
        getDialogView().findViewById<GivvyTextView>(R.id.tvMainTitle)
    }
    private val continueButtonLazy = lazy {
        getDialogView().findViewById<GivvyButton>(R.id.btnContinue)
    }
    private val closeButtonLazy = lazy {
        getDialogView().findViewById<ImageView>(R.id.ivClose)
    }

    override fun getBuilder(): AlertDialog.Builder {
        return builder
    }

    override fun isCancelable(): Boolean {
        return dismissed
    }

    fun setOnCloseClickListener(action: Action<Unit>?) {
        bindDismissingClick(getCloseButton(), action)
    }

    fun setOnContinueClickListener(action: Action<Unit>?) {
        bindDismissingClick(getContinueButton(), action)
    }

    fun getCloseButton(): ImageView {
        return closeButtonLazy.value
    }

    fun getContinueButton(): GivvyButton {
        return continueButtonLazy.value
    }

    fun getDialogView(): View {
        return dialogViewLazy.value
    }

    // On click, runs the action (if any) and then dismisses the dialog.
    fun bindDismissingClick(view: View, action: Action<Unit>?) {
        view.bindClick {
            action?.invoke()
            getDialog()?.dismiss()
        }
    }

}
