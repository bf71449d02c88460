/*
 * Receives a dialog presenter's actions and button clicks; onButtonClicked also returns a Boolean.
 */
package unnamed

import com.michaelflisar.dialogs.MaterialDialogSetup

interface DialogCallbacks<S : MaterialDialogSetup<S>> {
    fun onAction(presenter: DialogPresenter<S>, action: DialogAction)
    fun onButtonClicked(presenter: DialogPresenter<S>, button: DialogButton): Boolean
}
