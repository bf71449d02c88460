/*
 * Alert dialog built at construction from the trending-info title and message resources; its OK
 * button hands this dialog to okayAction, and getBuilder returns that builder.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Explains the trending screen; OK runs the action.
 */
class InfoDialog(context: Context?, okayAction: (InfoDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.trending_info_title)
        .setMessage(R.string.trending_info_message)
        .setPositiveButton(R.string.ok) { _, _ -> okayAction(this) }

    override fun getBuilder(): AlertDialog.Builder = builder
}
