package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Asks a user who likes the app to rate it; the rate button runs the action.
 */
class RatePromptDialog(context: Context, okayAction: (RatePromptDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.rate_prompt_title)
        .setMessage(R.string.rate_prompt_message)
        .setPositiveButton(R.string.rate_prompt_button) { _, _ -> okayAction(this) }
        .setNegativeButton(R.string.dialog_not_now, null)

    override fun getBuilder(): AlertDialog.Builder = builder
}
