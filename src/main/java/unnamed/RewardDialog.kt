package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import com.lorvafen.R

/**
 * Tells the user about coins they got. The message may carry spans (an inline coin icon). OK runs
 * the callback, and only OK closes the dialog, so a reward that the callback grants is not lost
 * to a back press.
 */
class RewardDialog(
    context: Context?,
    title: CharSequence?,
    message: CharSequence?,
    callback: (RewardDialog) -> Unit = {},
    icon: Drawable? = null
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setIcon(icon)
        .setPositiveButton(R.string.ok) { _, _ -> callback(this) }

    /**
     * A reward message without a title.
     */
    constructor(context: Context?, message: String?, callback: (RewardDialog) -> Unit) :
        this(context, null, message, callback)

    override fun getBuilder(): AlertDialog.Builder = builder

    override fun isCancelable(): Boolean = false
}
