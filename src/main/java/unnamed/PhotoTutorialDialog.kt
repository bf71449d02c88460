package unnamed

import android.app.AlertDialog
import android.content.Context
import com.lorvafen.R

/**
 * Asks whether to skip the first photo in the tutorial; skipping runs onConfirm.
 */
class PhotoTutorialDialog(context: Context?, onConfirm: (PhotoTutorialDialog) -> Unit) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setTitle(R.string.photo_tutorial_title)
        .setMessage(R.string.photo_tutorial_message)
        .setPositiveButton(R.string.photo_tutorial_skip) { _, _ -> onConfirm(this) }
        .setNegativeButton(R.string.add_photo, null)

    override fun getBuilder(): AlertDialog.Builder = builder
}
