/*
 * Builds the special-offer alert dialog from one inflated layout and fills it from the session's
 * current offer. Each child view is looked up lazily from that root, and the root itself is
 * inflated while the builder is being constructed. The secondary constructor binds the offer
 * straight away. Click handlers run the caller's action and then dismiss the dialog through
 * BaseDialog's getDialog().
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.customviews.GivvyButton
import com.lorvafen.base.view.customviews.GivvyTextView

class DialogHolder(context: Context?) : BaseDialog() {

    private val dialogViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.special_offer_dialog, null)
    }

    /**
     * Inflates the layout during construction; this must stay below dialogViewLazy, because
     * property initializers run in declaration order and getDialogView() would find that field
     * unset.
     */
    private val dialogBuilder = AlertDialog.Builder(context).setView(getDialogView())

    private val offerImageLazy = lazy {
        getDialogView().findViewById<ImageView>(R.id.offerImage)
    }
    private val titleTextLazy = lazy {
        getDialogView().findViewById<GivvyTextView>(R.id.title)
    }
    private val descTextLazy = lazy {
        getDialogView().findViewById<GivvyTextView>(R.id.description)
    }
    private val rewardTextLazy = lazy {
        // The reward view uses the monetization library's GivvyTextView type, not the one used for
        // the title and description.
        getDialogView().findViewById<com.monetizationlib.data.base.view.customviews.GivvyTextView>(R.id.reward)
    }
    private val continueButtonLazy = lazy {
        getDialogView().findViewById<GivvyButton>(R.id.continue_button)
    }
    private val closeButtonLazy = lazy {
        getDialogView().findViewById<ImageView>(R.id.closeButton)
    }

    /**
     * Reported to BaseDialog through isCancelable().
     */
    var dismissible: Boolean = true

    constructor(
        context: Context?,
        continueAction: () -> Unit,
        shownAction: () -> Unit
    ) : this(context) {
        bindOffer(context, continueAction, shownAction)
    }

    override fun getBuilder() = dialogBuilder

    override fun isCancelable() = dismissible

    fun getCloseButton() = closeButtonLazy.value

    fun getContinueButton() = continueButtonLazy.value

    fun getDescTextView() = descTextLazy.value

    fun getDialogView() = dialogViewLazy.value

    fun getOfferImageView() = offerImageLazy.value

    fun getRewardTextView() = rewardTextLazy.value

    fun getTitleTextView() = titleTextLazy.value

    fun setCloseAction(action: (() -> Unit)?) {
        setClickAction(getCloseButton(), action)
    }

    fun setContinueAction(action: (() -> Unit)?) {
        setClickAction(getContinueButton(), action)
    }

    /**
     * With a null action, a click only dismisses the dialog.
     */
    fun setClickAction(view: View, action: (() -> Unit)?) {
        view.bindClick {
            action?.invoke()
            getDialog()?.dismiss()
        }
    }

    fun bindOffer(
        context: Context?,
        continueAction: (() -> Unit),
        shownAction: (() -> Unit)
    ) {
        // With no offer in the session, nothing is bound, shownAction is never called, and an
        // existing dialog is dismissed.
        val offer = UserSessionManager.offer
        if (offer == null) {
            getDialog()?.dismiss()
            return
        }

        getTitleTextView().text = offer.title
        getDescTextView().text = offer.description
        getRewardTextView().text = offer.credits.toString()
        // Falls back to the ok string when the offer has no button text; with a null context as
        // well, the text is set to null.
        getContinueButton().text = offer.buttonText ?: context?.resources?.getString(R.string.ok)
        context?.let {
            // Glide needs a context, so the image stays empty when none is given.
            Glide.with(it)
                .load(offer.imageUrl)
                .into(getOfferImageView())
        }

        // continueAction runs before the dismiss, so it runs while the dialog is still open.
        setContinueAction {
            continueAction.invoke()
            getDialog()?.dismiss()
        }
        setCloseAction { getDialog()?.dismiss() }

        // Called only after every view and click handler is bound.
        shownAction.invoke()
    }
}
