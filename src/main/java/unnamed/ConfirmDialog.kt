/*
 * Builds a confirmation dialog from an inflated layout with a title, a description, an optional
 * image and two buttons, each running a callback and then dismissing the dialog. The layout is
 * inflated when the builder field is initialized, and every later view lookup reuses that one
 * view. The secondary constructor fills the views and wires both buttons. The cancelable flag and
 * the builder are handed to BaseDialog through overrides.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.lorvafen.R
import com.lorvafen.base.view.customviews.GivvyButton
import com.lorvafen.base.view.customviews.GivvyTextView

class ConfirmDialog(context: Context?) : BaseDialog() {
    /**
     * This is true when only the primary constructor is used, while the secondary constructor
     * defaults it to false.
     */
    private var cancelable: Boolean = true
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null) }
    /**
     * Reading dialogView here forces the lazy inflation during construction, so the builder and
     * all view lookups share one inflated layout.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)
    val titleTextView: GivvyTextView by lazy { dialogView.findViewById<GivvyTextView>(R.id.lblTitle) }
    val descTextView: GivvyTextView by lazy { dialogView.findViewById<GivvyTextView>(R.id.lblDesc) }
    val imageView: ImageView by lazy { dialogView.findViewById<ImageView>(com.fyber.fairbid.sdk.R.id.imageView) }
    val okayButton: GivvyButton by lazy { dialogView.findViewById<GivvyButton>(R.id.btnOkay) }
    val closeButton: GivvyButton by lazy { dialogView.findViewById<GivvyButton>(R.id.btnClose) }

    constructor(context: Context?, title: String, desc: String, cancelable: Boolean = false, okayActionTitle: String = "Okay", okayAction: (confirmDialog: ConfirmDialog) -> Unit = {}, closeAction: (confirmDialog: ConfirmDialog) -> Unit = {}, shouldHideCloseButton: Boolean = true, drawable: Drawable? = null) : this(context) {
        titleTextView.text = title
        descTextView.text = desc
        // Without a drawable, the image keeps whatever visibility the layout gives it.
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
        }
        // INVISIBLE hides the button but keeps its space in the layout.
        if (shouldHideCloseButton) {
            closeButton.visibility = View.INVISIBLE
        } else {
            closeButton.visibility = View.VISIBLE
        }
        setCancelable(cancelable)
        okayButton.text = okayActionTitle
        // Wrapping passes this dialog to the caller's callbacks; both default to no-ops, so a
        // click then only dismisses.
        setOkayAction { okayAction(this) }
        setCloseAction { closeAction(this) }
    }

    override fun getBuilder(): AlertDialog.Builder? {
        return builder
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }

    fun setCloseAction(action: (() -> Unit)?) {
        setDismissingClickListener(closeButton, action)
    }

    fun setOkayAction(action: (() -> Unit)?) {
        setDismissingClickListener(okayButton, action)
    }

    fun setCancelable(value: Boolean) {
        cancelable = value
    }

    // Runs the optional action on click, then dismisses the dialog.
    fun setDismissingClickListener(view: View, action: (() -> Unit)?) {
        view.bindClick {
            // A null action still dismisses; if getDialog() returns null, the click only runs the
            // action.
            action?.invoke()
            getDialog()?.dismiss()
        }
    }
}
