package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * The options of another user's profile, as a list: report the profile (through the reasons
 * dialog) or block the user.
 */
object ProfileOptionsDialog {

    fun show(ctx: Context?, onReportUser: (String) -> Unit, onBlockUser: () -> Unit) {
        if (ctx == null) return
        val labels = arrayOf(ctx.getString(R.string.lorvafen_report_profile), ctx.getString(R.string.block_user))
        AlertDialog.Builder(ctx)
            .setItems(labels) { _, which ->
                if (which == 0) PostOptionsDialog.askReason(ctx, true, onReportUser) else onBlockUser()
            }
            .show()
    }
}
