package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Tells the user that the video button earns extra coins; OK runs the action.
 */
class ClickDialog(context: Context, clickAction: (ClickDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.video_reward_info_title)
        .setMessage(R.string.video_reward_info_message)
        .setPositiveButton(R.string.ok) { _, _ -> clickAction(this) }

    override fun getBuilder(): AlertDialog.Builder = builder
}
