/*
 * Shows the app's dialogs from one shared object: each method builds a dialog class, wires the
 * caller's lambdas to its buttons, then calls create() and show(). Most methods return without
 * showing anything when the context is null. Default arguments chain dialogs together: confirming
 * in the confirm-cancel dialog opens the rate prompt, whose default action starts the in-app
 * review, while cancelling opens the feedback dialog, whose default action opens an alert. The
 * review path starts on a background executor, requests the Play review flow, then moves back to
 * the UI thread to launch it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.lorvafen.R
import com.lorvafen.shared.view.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import unnamed.SentMessage.Reward

object DialogHelper {
    var isReviewPending: kotlin.Boolean = false
    /**
     * Set by the continue dialog's second callback and never cleared here, so from then on the
     * continue dialog stays hidden for the life of this object.
     */
    private var dialogsSuppressed: kotlin.Boolean = false

    /**
     * The default action needs the context to be a MainActivity, since it casts the context before
     * starting the review flow.
     */
    fun showCallbackDialog(context: Context?, okayAction: () -> Unit = { scheduleReviewFlow(context as MainActivity) }) {
        if (context == null) return
        RatePromptDialog(context) {
            okayAction()
        }.create().show()
    }

    fun showOkayDialog(context: Context?, okayAction: () -> Unit) {
        if (context == null) return
        OkayDialog(context) {
            okayAction()
        }.create().show()
    }

    fun showRewardDialog(context: Context?, reward: Reward, okayAction: () -> Unit) {
        val resources = context?.resources
        val string = resources?.getString(2132017321)
        // With no context the message stays null and the dialog is built with it; otherwise the
        // template is filled with reward.amount.
        val message = if (string != null) String.format(string, reward.amount) else null
        RewardDialog(context, message) {
            okayAction()
        }.create().show()
    }

    fun showRewardDialogSecond(context: Context?, reward: Reward, okayAction: () -> Unit) {
        val resources = context?.resources
        val string = resources?.getString(2132017322)
        val message = if (string != null) String.format(string, reward.amount) else null
        RewardDialog(context, message) {
            okayAction()
        }.create().show()
    }

    fun showNoticeDialog(context: Context?, okayAction: () -> Unit) {
        ActionDialog(context) {
            okayAction()
        }.create().show()
    }

    fun showAlertDialog(context: Context?, okayAction: () -> Unit) {
        if (context == null) return
        AlertDialog(context) {
            okayAction()
        }.create().show()
    }

    /**
     * Only the hand-off runs on the executor; requestReview attaches a listener and returns at
     * once.
     */
    fun scheduleReviewFlow(activity: Activity) {
        BackgroundExecutor.getExecutor().execute {
            requestReview(activity)
        }
    }

    fun requestReview(activity: Activity) {
        val dialog = ReviewManagerFactory.create(activity)
        val dialog2 = dialog.requestReviewFlow()
        // The listener runs whether the request succeeded or failed, so the manager and activity
        // are passed on for onReviewFlowRequested to check.
        dialog2.addOnCompleteListener { task ->
            this.onReviewFlowRequested(dialog, activity, task)
        }
    }

    fun onReviewFlowRequested(manager: ReviewManager, activity: Activity, task: Task<ReviewInfo>) {
        // The request-completed event is logged before the success check, so failed requests are
        // counted too.
        Analytics.instance.logEvent(AnalyticsEvent.REVIEW_FLOW_REQUEST_COMPLETED)
        if (!task.isSuccessful) return
        // The flow is launched on the main thread, and task.result is read only after isSuccessful
        // held.
        MainThreadRunner.runOnUiThread {
            this.launchReviewFlow(manager, activity, task)
        }
    }

    fun launchReviewFlow(manager: ReviewManager, activity: Activity, task: Task<ReviewInfo>) {
        val dialog = manager.launchReviewFlow(
            activity,
            task.result
        )
        // A completion listener fires on any outcome of the launch task, so the succeeded event is
        // logged even when the launch fails.
        dialog.addOnCompleteListener { _ ->
            Analytics.instance.logEvent(AnalyticsEvent.REVIEW_FLOW_SUCCEEDED)
        }
    }

    /**
     * With both defaults, confirming shows the rate prompt and cancelling shows the feedback
     * dialog.
     */
    fun showConfirmCancelDialog(
        context: Context?,
        completionBlock: () -> Unit = { showCallbackDialog(context = context) },
        cancelBlock: () -> Unit = { showGenericDialog(context) }
    ) {
        if (context == null) return
        ConfirmCancelDialog(context,
            {
                completionBlock()
            },
            {
                cancelBlock()
            }
        ).create().show()
    }

    /**
     * Tells the user how a withdrawal ended. An approved one gets the "Great!" button, any other
     * status a plain OK.
     */
    fun showWithdrawStatusDialog(context: Context?, title: String, message: String, isApproved: kotlin.Boolean) {
        if (context == null) return
        val okayText = context.getString(if (isApproved) R.string.great else R.string.ok)
        ConfirmDialog(context, title, message, true, okayActionTitle = okayText).create().show()
    }

    fun showWithdrawProgressDialog(context: Context?, okayAction: () -> Unit, closeAction: () -> Unit = {}) {
        if (context == null) return
        val header = context.getString(2132018431)
        val message = context.getString(2132018430)
        val okayText = context.resources.getString(2132018024)

        val resources = context.resources
        val imageDrawable = if (resources != null) resources.getDrawable(2131232001) else null
        // The close action defaults to a no-op, so by default closing runs no caller code.
        ConfirmDialog(context, header, message, true, okayActionTitle = okayText,
            {
                okayAction()
            },
            {
                closeAction()
            },
            false, imageDrawable
        ).create().show()
    }

    fun showWantMoreLikesDialog(context: Context?, okayAction: () -> Unit, closeAction: () -> Unit = {}) {
        if (context != null) {
            // When there is no config or the field is null, each count falls back to "+1", so with
            // no config the template gets "+1" twice.
            val likesEarned = UserSessionManager.instance.config?.likesEarnedAfterVideo ?: "+1"
            val followsEarned = UserSessionManager.instance.config?.followsEarnedAfterVideo ?: "+1"

            val title = context.getString(2132018412)
            val messageTemplate = context.getString(2132018415)
            // The template takes the likes value first and the follows value second.
            val message = String.format(messageTemplate, likesEarned, followsEarned)
            val yesText = context.resources.getString(2132018414)

            val resources = context.resources
            val imageDrawable = if (resources != null) resources.getDrawable(2131232004) else null
            ConfirmDialog(context, title, message, true, okayActionTitle = yesText,
                {
                    okayAction()
                },
                {
                    closeAction()
                },
                false, imageDrawable
            ).create().show()
        }
    }

    fun showInfoDialog(context: Context?, okayAction: () -> Unit) {
        InfoDialog(context) {
            okayAction()
        }.create().show()
    }

    fun showClickDialog(context: Context?, clickAction: () -> Unit) {
        if (context == null) return
        ClickDialog(context) {
            clickAction()
        }.create().show()
    }

    /**
     * Its default action opens an alert whose own action does nothing.
     */
    fun showGenericDialog(
        context: Context?,
        okayAction: () -> Unit = {
            showAlertDialog(context) {
            }
        }
    ) {
        if (context == null) return
        FeedbackDialog(context) {
            okayAction()
        }.create().show()
    }

    fun showContinueDialog(context: Context?, continueAction: () -> Unit) {
        // All three checks must pass: not suppressed, a current offer from the session manager,
        // and a non-null context.
        if (dialogsSuppressed) return
        if (UserSessionManager.instance.offer == null) return
        if (context == null) return
        // continueAction goes to the dialog as given, and the trailing lambda only sets the
        // suppression flag.
        DialogHolder(context, continueAction) {
            dialogsSuppressed = true
        }.create().show()
    }

    fun showTitledDialog(
        context: Context?,
        title: String,
        body: String,
        cancelable: kotlin.Boolean
    ) {
        if (context == null) return

        // A missing resources object or label string ends the call without showing any dialog.
        val resources = context.resources ?: return
        val okLabel = resources.getString(2132018024) ?: return
        TitledDialog(
            context,
            title,
            body,
            cancelable,
            okLabel
        ).create().show()
    }
}
