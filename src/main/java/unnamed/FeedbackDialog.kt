/*
 * Shows a feedback dialog whose okay button rejects empty text by passing the field to
 * CoinAnimator.shakeView. Otherwise, when the host is a MainActivity, it sends the text through
 * ProfileViewModel, then runs the caller's action and dismisses the dialog. All views come from
 * one inflated layout, which the builder holds.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.lorvafen.R
import com.lorvafen.base.view.customviews.GivvyButton
import com.lorvafen.base.view.customviews.GivvyEditText
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity

class FeedbackDialog(context: Context) : BaseDialog() {
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_rating_feedback, null)
    }
    /**
     * The builder is built eagerly at construction, which forces dialogView to inflate at once
     * even though it is declared lazy.
     */
    private val builder = AlertDialog.Builder(context).apply {
        setView(dialogView)
    }
    val yourQuestionEditText: GivvyEditText by lazy {
        dialogView.findViewById<GivvyEditText>(R.id.yourQuestionEditText)
    }
    val okayButton: GivvyButton by lazy {
        dialogView.findViewById<GivvyButton>(R.id.okayButton)
    }

    override fun getBuilder(): AlertDialog.Builder? {
        return builder
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }
    /**
     * Only this secondary constructor logs RATING_POSITIVE and wires the okay button, so a dialog
     * made with the primary constructor alone has a button with no handler.
     */
    constructor(context: Context, okayAction: (FeedbackDialog) -> Unit) : this(context) {
        Analytics.logEvent(AnalyticsEvent.RATING_POSITIVE)
        okayButton.setOnClickListener {
            if (yourQuestionEditText.text.isNullOrEmpty()) {
                CoinAnimator.shakeView(yourQuestionEditText)
                return@setOnClickListener
            }
            onOkayClicked(context, okayAction, it)
        }
    }
    private var cancelable = true

    private fun onOkayClicked(
        context: Context,
        okayAction: (FeedbackDialog) -> Unit,
        it: View
    ) {

        (context as? MainActivity)?.apply {
            // Feedback is sent only when the context is a MainActivity. The observer does nothing,
            // so the action and the dismissal below run without waiting for the result.
            ViewModelProviders.of(this).get(
                ProfileViewModel::class.java
            ).sendFeedback(yourQuestionEditText.text.toString()).observe(
                this, ObserverFactory.create({ })
            )
        }
        okayAction.invoke(this)
        getDialog()?.dismiss()
    }
}
