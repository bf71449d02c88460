package unnamed

import android.content.Context
import android.widget.Toast
import com.lorvafen.R

/** Short notices on a screen; onShown runs once the notice is up. */
class ToastManager(private val context: Context?, private val onShown: () -> Unit) {

    /** Confirms that a report was received. */
    fun showSuccessToast() {
        val ctx = context ?: return
        Toast.makeText(ctx, ctx.getString(R.string.report_received_message), Toast.LENGTH_SHORT).show()
        onShown()
    }
}
