package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorvafen.R

/**
 * A question with two choices: the positive button runs onPositiveClick, the negative one
 * onNegativeClick, each closing the dialog. Buttons without a text say OK and Cancel. With an
 * imageUrl (a user's photo) the picture is shown round above the buttons.
 */
class ConfirmationDialog(
    context: Context?,
    message: String,
    private val cancelable: Boolean = true,
    positiveButtonText: String? = null,
    onPositiveClick: (ConfirmationDialog) -> Unit = {},
    negativeButtonText: String? = null,
    onNegativeClick: (ConfirmationDialog) -> Unit = {},
    imageUrl: String? = null
) : BaseDialog() {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
        setMessage(message)
        if (positiveButtonText != null) {
            setPositiveButton(positiveButtonText) { _, _ -> onPositiveClick(this@ConfirmationDialog) }
        } else {
            setPositiveButton(R.string.ok) { _, _ -> onPositiveClick(this@ConfirmationDialog) }
        }
        if (negativeButtonText != null) {
            setNegativeButton(negativeButtonText) { _, _ -> onNegativeClick(this@ConfirmationDialog) }
        } else {
            setNegativeButton(R.string.cancel) { _, _ -> onNegativeClick(this@ConfirmationDialog) }
        }
        if (imageUrl != null && context != null) {
            setView(imageView(context, imageUrl))
        }
    }

    override fun getBuilder(): AlertDialog.Builder = builder

    override fun isCancelable(): Boolean = cancelable

    // An 80 dp round picture, centred in a frame as wide as the dialog.
    private fun imageView(context: Context, imageUrl: String): FrameLayout {
        val size = (80 * context.resources.displayMetrics.density).toInt()
        val image = ImageView(context)
        Glide.with(context).load(imageUrl).circleCrop().into(image)
        return FrameLayout(context).apply {
            setPadding(0, size / 4, 0, 0)
            addView(image, FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER_HORIZONTAL))
        }
    }
}
