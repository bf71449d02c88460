/*
 * Shows a bottom-anchored dialog where the user picks one report reason from a three-column grid
 * and then runs a report action. The secondary constructor wires the report and back buttons,
 * loads reasons from the session config and installs the adapter with this dialog as its Callback.
 * onResult records the selection and clears the selected flag on the other reasons. The report
 * button does nothing but shake the grid until a reason is chosen.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.customviews.GivvyButton
import com.lorvafen.base.view.customviews.GivvyTextView
import com.lorvafen.shared.view.bindingAdapters.ReportReasonsAdapter

class ReportReasonDialog(context: Context?) : BaseDialog(), Callback {

    /**
     * Lazy, but the builder below reads it while the object is built, so inflation happens at
     * construction.
     */
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_report, null) }
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val reportButton by lazy { dialogView.findViewById<GivvyButton>(R.id.report_button) }
    private val backButton by lazy { dialogView.findViewById<ImageView>(R.id.report_back_button) }
    private val titleTextView by lazy { dialogView.findViewById<GivvyTextView>(R.id.report_title_textView) }

    private val reportReasonsRecyclerView by lazy {
        dialogView.findViewById<RecyclerView>(R.id.reportReasonsRecycler)
    }

    private var reportReasons: ArrayList<ReportReason>? = null
    var selectedReason: ReportReason? = null
        private set

    /**
     * The primary constructor leaves this true, while the secondary constructor's default sets it
     * false.
     */
    private var cancelable: Boolean = true

    constructor(
        context: Context?,
        cancelable: Boolean = false,
        isProfile: Boolean = false,
        reportAction: (ReportReasonDialog) -> Unit = {}
    ) : this(context) {
        this.cancelable = cancelable
        setReportAction {
            // Without a selection the dialog stays open and only shakes the grid.
            if (selectedReason == null) {
                CoinAnimator.shakeView(reportReasonsRecyclerView)
                return@setReportAction
            }
            // The caller's action runs before the dialog is dismissed, so it can still read
            // selectedReason.
            reportAction(this)
            getDialog()?.dismiss()
        }

        backButton.bindClick {
            getDialog()?.dismiss()
        }

        reportReasons =
            UserSessionManager.config?.getReportReasonItems()

        // If the config gives no reasons, the adapter is null and no layout manager is set, so the
        // grid stays empty.
        reportReasonsRecyclerView.adapter =
            reportReasons?.let {

                reportReasonsRecyclerView.layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

                ReportReasonsAdapter(it, this)

            }

        if (isProfile) {
            titleTextView.text = context?.getString(R.string.lorvafen_report_profile)
        }
    }

    override fun onResult(reportReasonObject: ReportReason) {
        selectedReason = reportReasonObject
        reportReasons?.forEach {
            // Items are matched by label, so every item sharing the chosen label keeps its
            // selected flag.
            if (it.label != reportReasonObject.label)
                it.selected = false
        }
        // Rebinds the whole list so the cleared flags show.
        reportReasonsRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun getBuilder(): AlertDialog.Builder = builder

    override fun isCancelable(): Boolean = cancelable

    /**
     * If the created dialog has no window, nothing is shown.
     */
    override fun show() {
        val dialog = create()
        val window: Window? = dialog.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM // Show the dialog on the bottom
            window.attributes = params

            dialog.show()
            // The full-width, content-height layout is applied after show, on the displayed
            // window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
    fun setReportAction(action: (() -> Unit)?) = setClickAction(reportButton, action)

    private fun setClickAction(view: View, action: (() -> Unit)?) = view.bindClick {
        action?.invoke()
    }

}
