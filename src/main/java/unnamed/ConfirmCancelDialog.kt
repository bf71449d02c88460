package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Asks whether the user likes the app: Yes runs confirmAction, No runs cancelAction, each
 * recording the answer for RatingPrompter.
 */
class ConfirmCancelDialog(
    context: Context,
    confirmAction: (ConfirmCancelDialog) -> Unit,
    cancelAction: (ConfirmCancelDialog) -> Unit
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.like_question_title)
        .setPositiveButton(R.string.Yes) { _, _ ->
            RatingPrompter.feedbackType = RatingPrompter.FeedbackType.POSITIVE
            confirmAction(this)
        }
        .setNegativeButton(R.string.No) { _, _ ->
            RatingPrompter.feedbackType = RatingPrompter.FeedbackType.NEGATIVE
            cancelAction(this)
        }

    override fun getBuilder(): AlertDialog.Builder = builder
}
