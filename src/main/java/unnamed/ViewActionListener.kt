/*
 * Callback receiving an integer action type, the view and its position.
 */
package unnamed

import android.view.View

interface ViewActionListener {

    fun onViewAction(actionType: Int, view: View, position: Int)
}
