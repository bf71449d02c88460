package unnamed

import com.lorvafen.shared.view.customViews.GivvyBottomNavigationView

/** Taps on the tabs of GivvyBottomNavigationView. */
interface BottomNavigationEventsListener {

    /** Another tab than the current one was tapped. */
    fun onTabChange(currentTab: GivvyBottomNavigationView.Tab)

    /** The current tab was tapped again. */
    fun onSameTabPress(currentTab: GivvyBottomNavigationView.Tab)
}
