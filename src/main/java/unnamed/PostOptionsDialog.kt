package unnamed

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lorvafen.R

/**
 * The options of a post, as a list. The owner may delete the post (after a question); anyone else
 * may report the post, block its owner or report the owner, a report going through the reasons
 * dialog. A post with a text also offers to copy it.
 */
object PostOptionsDialog {

    fun show(
        ctx: Context?,
        isOwner: Boolean,
        link: String?,
        onReportPost: (String) -> Unit,
        onBlockUser: () -> Unit,
        onReportUser: (String) -> Unit,
        onDeletePost: () -> Unit
    ) {
        if (ctx == null) return
        val labels = ArrayList<String>()
        val actions = ArrayList<() -> Unit>()
        if (!link.isNullOrEmpty()) {
            labels.add(ctx.getString(R.string.copy_text))
            actions.add { copyText(ctx, link) }
        }
        if (isOwner) {
            labels.add(ctx.getString(R.string.Delete))
            actions.add {
                ConfirmationDialog(
                    ctx,
                    ctx.getString(R.string.delete_post_question),
                    positiveButtonText = ctx.getString(R.string.Delete),
                    onPositiveClick = { onDeletePost() }
                ).show()
            }
        } else {
            labels.add(ctx.getString(R.string.report_post))
            actions.add { askReason(ctx, false, onReportPost) }
            labels.add(ctx.getString(R.string.block_user))
            actions.add { onBlockUser() }
            labels.add(ctx.getString(R.string.lorvafen_report_profile))
            actions.add { askReason(ctx, true, onReportUser) }
        }
        AlertDialog.Builder(ctx)
            .setItems(labels.toTypedArray()) { _, which -> actions[which]() }
            .show()
    }

    /**
     * Shows the report reasons; the report goes out with the chosen reason's label.
     */
    fun askReason(ctx: Context, isProfile: Boolean, onReport: (String) -> Unit) {
        ReportReasonDialog(ctx, true, isProfile) { dialog ->
            dialog.selectedReason?.let { onReport(it.label) }
        }.show()
    }

    private fun copyText(ctx: Context, text: String) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
