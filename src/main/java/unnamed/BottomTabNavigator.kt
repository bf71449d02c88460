package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lorvafen.R
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.view.customViews.GivvyBottomNavigationView.Tab

/**
 *  This class manages the navigation for the tabs of the GivvyBottomNavigationView.
 *  Every tab has its own lazily created [androidx.navigation.NavController], which is reused when that tab is selected again.
 *
 *  @property activity. The parent [MainActivity]
 *
 * */
class BottomTabNavigator(
    private val activity: MainActivity,
    private val destinationChangeListener: NavController.OnDestinationChangedListener

) {
    /**
     * This runs before the property initializers below, so startDestinations must stay lateinit
     * with no initializer, or this assignment would be overwritten.
     */
    init {
        initStartDestinations()
    }

    /**
     * Will keep track of the currently selected [Tab]
     * */
    var selectedTab: Tab = Tab.FEED


    /**
     * The Navigation controller of the currently selected tab.
     * */
    var navController: NavController? = null

    private lateinit var startDestinations: Map<Tab, Int>

    /**
     * The first access inflates the graph and sets its start destination; later accesses reuse
     * this controller and its back stack.
     */
    private val feedNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.feedTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.FEED))
        navController.setGraph(navGraph)
        navController
    }

    private val trendingNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.trendingTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.TRENDING))
        navController.setGraph(navGraph)
        navController
    }

    private val searchNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.searchTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.SEARCH))
        navController.setGraph(navGraph)
        navController
    }

    private val chatNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.chatsTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.CHAT))
        navController.setGraph(navGraph)
        navController
    }

    /**
     * Uses the same chatsTab host and main_feed graph as chatNavController, with CHAT_INFO's start
     * destination.
     */
    private val chatInfoNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.chatsTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.CHAT_INFO))
        navController.setGraph(navGraph)
        navController
    }

    private val profileNavController: NavController by lazy {
        val navController = activity.findNavController(R.id.profileTab)
        val navGraph = navController.navInflater.inflate(R.navigation.main_feed)
        navGraph.setStartDestination(startDestinations.getValue(Tab.PROFILE))
        navController.setGraph(navGraph)
        navController
    }

    private val feedTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(R.id.feedTabContainer)
    }

    private val trendingTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(R.id.trendingTabContainer)
    }

    private val searchTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(R.id.searchTabContainer)
    }

    private val chatTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(R.id.chatTabContainer)
    }

    private val profileTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(R.id.profileTabContainer)
    }

    /**
     * Makes every tab container invisible and then shows only the given one.
     *
     * @param show The [View] that will be set to [View.VISIBLE]
     *
     * */
    private fun showTabContainer(show: View) {
        // Only visibility changes, so hidden tabs keep their controllers and back stacks.
        feedTabContainer.visibility = View.INVISIBLE
        trendingTabContainer.visibility = View.INVISIBLE
        chatTabContainer.visibility = View.INVISIBLE
        profileTabContainer.visibility = View.INVISIBLE
        searchTabContainer.visibility = View.INVISIBLE
        show.visibility = View.VISIBLE
    }

    /**
     * Check if the current [androidx.navigation.NavDestination] is the start destination of the selected tab
     *
     * @return _true_ if it is, or if there is no current destination; _false_ without a [NavController].
     *
     * */
    fun isOnStartDestination(): Boolean {
        // False until selectTab has assigned a controller; getValue throws for a tab missing from
        // startDestinations.
        return navController?.let {
            it.currentDestination == null || it.currentDestination?.id == startDestinations.getValue(selectedTab)
        } ?: false
    }

    /**
     * @return _true_ if [isOnStartDestination] holds _and_ the current selected tab is different to the [Tab.FEED]
     * */
    fun isInSubDestination(): Boolean {
        // True only on the start destination of a tab other than FEED.
        return isOnStartDestination().and(selectedTab != Tab.FEED)
    }

    /**
     * If there is no [NavController], the [activity] is finished.
     * Otherwise the [activity] is finished when there is no current destination or it is the tab's start destination,
     * and then [NavController.popBackStack] is performed.
     * */
    fun handleBack() {
        navController?.apply {
            currentDestination?.apply {
                // finish() does not return early, so popBackStack below still runs after it.
                if (id == startDestinations.getValue(selectedTab)) {
                    activity.finish()
                }
            } ?: activity.finish()
            popBackStack()
        } ?: activity.finish()
    }

    /**
     * Sets the [androidx.navigation.NavDestination] that is the start destination for each [Tab].
     * */
    private fun initStartDestinations() {
        startDestinations = mapOf(
            Tab.FEED to R.id.feedFragment,
            Tab.TRENDING to R.id.trendingFragment,
            Tab.SEARCH to R.id.searchFragment,
            Tab.CHAT to R.id.chatFragment,
            Tab.PROFILE to R.id.profileFragment,
            Tab.CHAT_INFO to R.id.chatInfoFragment,
        )
    }

    /**
     * Pops the back stack of the current [NavController] until the start
     * [androidx.navigation.NavDestination] of the selected tab is reached.
     * */
    fun popToStartDestination() {
        navController?.apply {
            // Ends on the tab's start destination or when popping empties the stack; a stack of
            // start, A, B pops twice.
            while (currentDestination != null) {
                val shouldContinue = currentDestination?.id == startDestinations.getValue(selectedTab)
                if (shouldContinue) return
                popBackStack()
            }
        }
    }

    /**
     * Select a different tab.
     *
     * Makes the tab's [androidx.navigation.NavController] the current one, shows its container
     * and registers the destination change listener on it.
     *
     * @param tab. The tab to select.
     *
     * */
    fun selectTab(tab: Tab) {
        selectedTab = tab
        // Each branch first reads its lazy controller, so a tab's graph is inflated when the tab
        // is first selected.
        when (tab) {
            Tab.FEED -> {
                navController = feedNavController
                showTabContainer(feedTabContainer)
            }
            Tab.TRENDING -> {
                navController = trendingNavController
                showTabContainer(trendingTabContainer)
            }
            Tab.SEARCH -> {
                navController = searchNavController
                showTabContainer(searchTabContainer)
            }
            Tab.CHAT -> {
                navController = chatNavController
                showTabContainer(chatTabContainer)
            }
            // CHAT_INFO has its own controller but shows the chat container.
            Tab.CHAT_INFO -> {
                navController = chatInfoNavController
                showTabContainer(chatTabContainer)
            }
            Tab.PROFILE -> {
                navController = profileNavController
                showTabContainer(profileTabContainer)
            }
        }

        // The listener is added on every selection; NavController also calls it at once with the
        // current destination, if there is one.
        navController?.removeOnDestinationChangedListener(destinationChangeListener)
        navController?.addOnDestinationChangedListener(destinationChangeListener)

    }

    /**
     * Both chat tabs share the chat container, so either counts as the chat tab.
     */
    fun isChatTab(): Boolean = selectedTab == Tab.CHAT_INFO || selectedTab == Tab.CHAT

    /** The tab the app opens on once the start flow is done, as the bottom bar starts on it. */
    fun getInitialTab(): Tab = Tab.FEED

}
