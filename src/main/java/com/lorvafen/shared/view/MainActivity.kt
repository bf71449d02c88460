/*
 * Runs the app's main screen after the splash: the toolbar, the bottom tabs, fragment navigation,
 * ads, chat badges and the first-login tutorial. onCreate registers this activity with the
 * session, store and ad singletons and shows the splash. onFinalize sets splashDidFinalize and
 * does the rest of the startup, and several paths defer or skip work until that flag is set. The
 * lifecycle callbacks keep the credit socket, online status and ad polling in step with the
 * foreground state through wentToBackground and adAttempts. Before a rewarded video is shown, a
 * reason is stored in RewardReasonHolder, and onRewarded uses that reason to decide what to
 * credit.
 */
package com.lorvafen.shared.view

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import com.applovin.mediation.ads.MaxAdView
import com.lorvafen.R
import com.lorvafen.base.view.BaseActivity
import com.lorvafen.base.view.customviews.GivvyTextView
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.profile.model.ProfileRepository
import com.lorvafen.shared.services.PackageChangeReceiver
import com.lorvafen.shared.view.customViews.GivvyBottomNavigationView
import com.lorvafen.shared.view.customViews.GivvyToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lorvafen.base.view.BaseViewModelFragment
import com.tapjoy.Tapjoy
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.WeakHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdBlockDetector
import unnamed.AdClickRequest
import unnamed.AdCloseListener
import unnamed.AdCycleManager
import unnamed.AdFormat
import unnamed.AdLoadListener
import unnamed.AdManager
import unnamed.AdProvider
import unnamed.AdsListener
import unnamed.AnalyticsEvent
import unnamed.AttributionHandler
import unnamed.EarnedCoins
import unnamed.CoinAnimator.NoOpAnimatorListener
import unnamed.ApiCallback
import unnamed.ApiRepository
import unnamed.AppRestarter
import unnamed.BalanceDialog
import unnamed.BottomTabNavigator
import unnamed.ChatListener
import unnamed.CoinAnimator
import unnamed.CreditSocketManager
import unnamed.DialogHelper
import unnamed.EligibleForRewardResponse
import unnamed.Analytics
import unnamed.GetFastRewardResponse
import unnamed.ConfirmDialog
import unnamed.LocalStore
import unnamed.LocaleHelper
import unnamed.MediaBroadcast
import unnamed.CameraGalleryUtil
import unnamed.MessageDialog
import unnamed.OverlayAssets
import unnamed.RatingPrompter
import unnamed.ReferralApi
import unnamed.ReferralManager
import unnamed.RewardDialog
import unnamed.RewardLimitationConfig
import unnamed.RewardListener
import unnamed.RewardReasonHolder
import unnamed.Scheduler
import unnamed.SocketMessageResponse
import unnamed.BackgroundExecutor
import unnamed.MainThreadRunner
import unnamed.ToolbarEventsListener
import unnamed.OnEventsListener
import unnamed.BottomNavigationEventsListener
import unnamed.User
import unnamed.UserSessionManager
import unnamed.isNotAdsActivity
import unnamed.VideoRewardReason
import unnamed.ObserverFactory

/**
 * Implements many listener interfaces, so most behaviour arrives as callbacks from shared
 * managers. onCreate registers it with UserSessionManager, LocalStore and AdManager, and onDestroy
 * removes its AdManager and LocalStore registrations.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener, OnEventsListener, ToolbarEventsListener,
    BottomNavigationEventsListener,
    UserSessionManager.Observer, AdLoadListener, RewardListener, AdCloseListener, ChatListener, AdsListener {

    /**
     * Holds the selected bottom tab and its stack; isChatTab, isInSubDestination and handleBack
     * drive chat-state reporting and back handling below.
     */
    private val tabManager = BottomTabNavigator(this, this)
    /**
     * While true, back presses are ignored, and reaching the Profile destination moves the
     * tutorial forward instead of popping to root. startTutorial sets it and stopTutorial clears
     * it.
     */
    private var isInTutorialMode = false
    /**
     * Set in onStop and cleared in onStart once the splash is done. onStart uses it to rejoin the
     * credit socket only after a real return from background, and showKeepGivvyFreeOffer skips its
     * dialog while it is set.
     */
    private var wentToBackground = false
    // Read as a property by the sign-in screens and through get/setSplashDidFinalize(); the
    // property's accessors get another JVM name so the two forms don't clash.
    @get:JvmName("splashFinalized") @set:JvmName("splashFinalized")
    var splashDidFinalize = false
    /**
     * Holds one big-reward ad call that arrived before the splash finished; onFinalize runs it
     * last. Each deferred call replaces the previous one, so only the latest survives.
     */
    private var afterIntroBlockOfCode: () -> Unit = { }
    private var maxAdView: MaxAdView? = null
    private var cameraOrGalleryIntent: Intent? = null
    /**
     * True when the activity was recreated from saved state. It lets showAdditionalDialogsIfNeeded
     * offer the camera-crash dialog, and a camera result that arrives while it is set records that
     * the camera option should be hidden.
     */
    private var shouldShowDialogForCameraCrash = false
    private val packageChangeReceiver by lazy {  PackageChangeReceiver()  }
    /**
     * Keeps onResume, which runs many times, from registering packageChangeReceiver more than
     * once.
     */
    private var isReceiverRegistered = false
    var putBackroundByAds = false
    var maxTryForAds = 1
    private var adsFallbackJob : Job? = null
    private var checkBestAdsJob : Job? = null
    var maxTryJob : Job? = null
    var adsClicksCount = 1
    private var newIntentTesterCounter = 0
    private var startTimeInForeground : Long = 0
    var restartAppJob : Job? = null
    var appWillReopenAfterTime:Long = 60000
    var adsClicksJob : Job? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Request code used when onFinalize opens the overlay-permission settings screen.
     */
    private val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 101

    /**
     * Launched from onFinalize on API 33 and above, where posting notifications needs a runtime
     * grant.
     */
    private val pushNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shouldShowRequestPermissionRationale( android.Manifest.permission.POST_NOTIFICATIONS)) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            shouldShowDialogForCameraCrash = true
        }
        // Passing null instead of savedInstanceState stops the framework from restoring fragments,
        // so every launch starts from the splash shown below. The only trace of the saved state is
        // shouldShowDialogForCameraCrash, set above.
        super.onCreate(null)
        setContentView(2131558432)
        // The screens' containers come to the front in the order their screens were opened: a screen
        // opened later shows in front, and one that comes back on back stays under those opened after it
        val opened = WeakHashMap<Fragment, Int>()
        // The false argument limits this to fragments added directly to supportFragmentManager,
        // not to nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The first fragment gets 1 because the map is empty, and each new one gets the
                // highest number so far plus one. A fragment seen before keeps its number. Weak
                // keys let destroyed fragments drop out.
                opened.getOrPut(f) { (opened.values.maxOrNull() ?: 0) + 1 }
                // Each container is brought to front in ascending order, so the highest number
                // ends on top. With A=1, B=2 and C=3, the calls go A, B, C and C is in front. A
                // fragment's id is its container's id, which is how its container view is found.
                fm.fragments.filter { it.view != null }.sortedBy { opened[it] ?: 0 }.forEach { findViewById<View>(it.id)?.bringToFront() }
            }
        }, false)

        LocalStore.setContextAndInit(this)
        UserSessionManager.addObserver(this)
        LocalStore.addListener(this)

        val toolbar = findViewById<GivvyToolbar>(R.id.givvyToolbar)
        toolbar.setEventsListener(this)
        // Only the splash is shown here. onFinalize, which sets splashDidFinalize, does the rest
        // of the setup.
        fragmentNavigator.showSplash(2131362497, true)

        ApiCallback.register(this) {}

        AdManager.addAdsListener(this)
        AdManager.addRewardListener(this)
        // Cached so that onDestroy and the banner auto-refresh methods can reach the banner.
        maxAdView = findViewById<MaxAdView>(R.id.banner)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.removeAdsListener(this)
        AdManager.removeRewardListener(this)
        AdManager.release()
        LocalStore.removeListener(this)
        maxAdView?.destroy()
        CoinAnimator.clear()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Runs on every destination change, re-linking the action bar to the controller and hiding
        // its title.
        NavigationUI.setupActionBarWithNavController(this, controller)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        "destination change dest == $destination *** ${isChatTabSelected()}"
        // Tells LocalStore on every change whether the chat tab is the current tab.
        if (isChatTabSelected()) {
            LocalStore.onChatTabSelected()
        } else {
            LocalStore.onChatTabUnselected()
        }

        // Only the five tab root labels act here. Once the splash is done, they normally pop any
        // stacked fragments. Profile during the tutorial goes to showProfileTutorial instead and
        // skips the pop.
        when (destination.label) {
            "Feed",
            "Trending",
            "Search",
            "Chat",
            "Profile" -> {
                if (destination.label == "Profile" && isInTutorialMode) {
                    showProfileTutorial()
                    return
                }

                if (splashDidFinalize)
                    popToRoot()
            }
        }
    }

    override fun onFinalize() {
        // Set before popToRootSync because that method only drains the fragment stack when this
        // flag is true.
        splashDidFinalize = true
        popToRootSync()
        ReferralManager.processPendingReferral(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).setOnBottomNavigationEventsListener(this)
        // Both calls end in selectTab, so FEED, passed second, is the tab left selected.
        tabManager.selectTab(tabManager.getInitialTab())
        onTabChange(GivvyBottomNavigationView.Tab.FEED)

        val u = UserSessionManager.getUser()
        val s = u?.id
        // Tapjoy and AdManager are only set up for a session user with an id; otherwise neither is
        // started here.
        if (s != null) {
            Tapjoy.connect(
                this@MainActivity,
                "YOUR_TAPJOY_SDK_KEY",
                null
            )

            // The callBack loads the banner into the banner view once AdManager has been set up.
            AdManager.init(
                LocaleHelper.getLanguage(this) ?: "en",
                s,
                applicationContext.packageName,
                "10.3",
                this,
                false,
                callBack = { AdManager.loadBanner(this, findViewById<MaxAdView>(R.id.banner)) {} },
                areAdsPled = true,
                viewGroup = findViewById<ViewGroup>(2131362049),
            )
        }


        CreditSocketManager.instance.connect()

        // Each coin update rewrites the toolbar's coin counter.
        viewModel.onCoinsUpdates()?.observe(this, ObserverFactory.create(onSuccess = {coins->
            findViewById<GivvyToolbar>(R.id.givvyToolbar).setCoinsCount(coins.toString())
        }))

        viewModel.onCoinsIncreaseUpdates()?.observe(this, ObserverFactory.create {})

        // Each withdraw status shows a dialog. A missing title or message becomes empty, and a
        // missing approval counts as false.
        viewModel.getWithdrawStatusUpdate().observe(this@MainActivity, ObserverFactory.create(onSuccess = { status ->
            DialogHelper.showWithdrawStatusDialog(
                this@MainActivity,
                status.title ?: "",
                status.message ?: "",
                status.isApproved ?: false
            )
        }))
        // The launch intent may carry deep-link extras from a notification.
        handleDeepLinkExtrasFromIntent(intent)

        val user = UserSessionManager.getUser()
        // A first login starts the tutorial and records the first start for the rating prompt.
        // Otherwise startup dialogs are checked and the banner is loaded.
        if (user?.isFirstLogin() == true) {
            startTutorial()
            RatingPrompter.saveFirstStart()
        } else {
            showAdditionalDialogsIfNeeded()
            AdManager.loadBanner(this, findViewById<MaxAdView>(R.id.banner)) {}
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pushNotificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }

        // Users flagged for cycle ads are sent to the system screen to allow drawing over other
        // apps, but only if that is not yet allowed.
        if (UserSessionManager.getUser()?.shouldShowCycleAds == true) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.setData(Uri.parse("package:" + packageName))
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
            }
        }

        // The delay comes from the user; it falls back to 45000 when the user or the field is
        // missing.
        val screenTimePlannedForDelay = UserSessionManager.getUser()?.waitTimeBeforeAdditinalInterstitial?.toLong() ?: 45000L
        Scheduler.runDelayed({
            showKeepGivvyFreeOffer(this)
        }, screenTimePlannedForDelay)

        // Stored attribution data, if any, is sent with the user's id, or with an empty id when
        // there is no user.
        AttributionHandler.getAttribution()?.let {
            val aId = UserSessionManager.getUser()?.id ?: ""
            ReferralApi.sendAttribution(it, aId, {}, {})
        }

        // Logs an event when the ad hosts resolve to a loopback address (DNS-based ad blocking)
        BackgroundExecutor.getExecutor().execute {
            // Host lookups block, so they run on a background executor. An unresolvable host
            // throws UnknownHostException, which ends the check without logging.
            // AdBlockDetector.isIgnored also suppresses the event.
            try {
                if ((InetAddress.getByName("ms.applovin.com").hostAddress == "127.0.0.1"
                            || InetAddress.getByName("ms.applovin.com").hostAddress == "127.1.1.1"
                            || InetAddress.getByName("connect.tapjoy.com").hostAddress == "127.0.0.1"
                            || InetAddress.getByName("prod-ms.applovin.com").hostAddress == "127.0.0.1")
                    && !AdBlockDetector.isIgnored()
                ) {
                    FirebaseAnalytics.getInstance(this).logEvent("vpn_skip_blocker", null)
                }
            } catch (e: UnknownHostException) {
            }
        }

        // Runs a big-reward ad call that was deferred by onBigRewardAdCalled or
        // onBigRewardWithCashoutCalled; it is an empty lambda when none arrived.
        afterIntroBlockOfCode()

        // Loads overlay assets off the main thread; onResume does the same.
        if (UserSessionManager.getUser()?.shouldShowCycleAds == true) {
            GlobalScope.launch {
                OverlayAssets.setFilesDir(filesDir)
                OverlayAssets.load(this@MainActivity)
            }
        }
    }

    /**
     * Tick counter for loadAutoAds. It is zero before the first tick and after a poll ends, and
     * onResume and checkBestAds start a new poll only when it is zero.
     */
    private var adAttempts = 0

    /**
     * Reports an ad click for the current user, with an empty id if there is none; both result
     * callbacks are empty.
     */
    fun apiCallForClickOnAds() {
        ApiRepository.reportAdClick(
            AdClickRequest("com.lorvafen", UserSessionManager.getUser()?.id ?: ""),
            {},
            {}
        )
    }

    /**
     * If AdCycleManager reports an interstitial available, this goes on to checkIsAdPlaying. If
     * not, and maxTryForAds is at most the user's limit (20 by default), it stores a new
     * lifecycle-scoped job in maxTryJob. The second callback starts a new poll only when none is
     * counting.
     */
    private fun checkBestAds(user: User?) {
        "Max Try $maxTryForAds AdsClickCount-$adsClicksCount"
        AdCycleManager.checkInterstitialState({ isAdAvailable, _, _ ->
            if (isAdAvailable) {
                checkIsAdPlaying { }
            } else if (maxTryForAds <= (user?.maxTryForAds ?: 20)) {
                maxTryJob = lifecycleScope.launch { }
            }
        }, {
            if (adAttempts == 0) {
                loadAutoAds(user)
            }
        })
    }

    private fun checkIsAdPlaying(callback: (Boolean) -> Unit) {
        // Passes the result of isNotAdsActivity for this activity to the callback.
        if (isNotAdsActivity(this)) {
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Polls AdManager.isAutoAdReady, first after 100 ms and then every 300 ms. It stops when an ad
     * is ready or when the count reaches maxAdLoadAttempts (80 by default). With 80, the last tick
     * comes at 100 + 79 × 300 = 23,800 ms. After that, checkBestAds runs only if the activity is
     * resumed.
     */
    fun loadAutoAds(user: User?) {
        // The placeholder job is replaced on the next line. The tick lambda reads the variable
        // when it runs, at least 100 ms later, so coroutine.cancel() stops the timer itself.
        var coroutine: Job = GlobalScope.launch { }
        adAttempts = 0
        coroutine = startCoroutineTimer(100L, 300L) {
            // The increment runs on the timer coroutine's thread; the readiness check and reset
            // are then posted to the UI thread.
            adAttempts++
            MainThreadRunner.runOnUiThread {
                if (!AdManager.isAutoAdReady()) {
                    if (adAttempts < (user?.maxAdLoadAttempts ?: 80)) return@runOnUiThread
                }
                adAttempts = 0
                coroutine.cancel()
                // If the activity is not resumed, the poll still ends with adAttempts at 0, so the
                // next onResume starts a fresh one.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    checkBestAds(user)
                }
            }
        }
    }

    /**
     * With repeatMillis 0, the action runs once after delayMillis. With a positive value, it
     * repeats until the returned Job is cancelled, since delay is where the loop notices
     * cancellation. GlobalScope means the job is not tied to the activity's lifecycle.
     */
    private fun startCoroutineTimer(delayMillis: Long = 0, repeatMillis: Long = 0, action: () -> Unit): Job =
        GlobalScope.launch {
            delay(delayMillis)
            if (repeatMillis > 0) {
                while (true) {
                    action()
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }

    fun restartAppJob() {
        // Schedules a restart through AppRestarter, then cancels any job held in restartAppJob.
        AppRestarter.scheduleRestart(this)
        restartAppJob?.cancel()
    }

    fun playAd() {
        // When no rewarded video could be shown, the toolbar's video control is refreshed and a
        // no-ads message appears. When one is shown, onRewarded credits it according to the reason
        // the caller stored.
        val result = AdManager.showRewardedVideo()
        if (!result.isShown()) {
            val toolbar = findViewById<GivvyToolbar>(R.id.givvyToolbar)
            toolbar?.manageVideoVisibility()
            MessageDialog(
                this@MainActivity,
                getString(R.string.no_ads_available),
                getString(R.string.okay),
                false,
                "",
                true
            ). create()
                .show()
        }

    }

    // Relaunches the app and kills the current process
    private fun forceRestart() {
        val packageManager: PackageManager = this.getBaseContext().getPackageManager()
        val intent : Intent? = packageManager.getLaunchIntentForPackage(this.getBaseContext().getPackageName())
        val componentName: ComponentName? = intent?.getComponent()
        // makeRestartActivityTask builds an intent that clears the task and starts the launch
        // activity anew; exit(0) then ends this process.
        val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
        this.getBaseContext().startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    private fun listenToPackageChanges() {
        // The flag is set before registering, and the receiver is never registered again
        // afterwards.
        isReceiverRegistered = true
        val filter = IntentFilter()
        filter.addAction("android.intent.action.PACKAGE_ADDED")
        filter.addAction("android.intent.action.PACKAGE_REMOVED")
        // Package added and removed broadcasts carry a package: URI, so without this data scheme
        // the filter would match none of them.
        filter.addDataScheme("package");

        registerReceiver(packageChangeReceiver, filter);
    }

    private fun handleDeepLinkExtrasFromIntent(intent: Intent?) {
        intent?.extras?.let {
            val deepLinkId = it.getString("deepLinkId")
            val deepLinkType = it.getString("deepLinkType")
            val chatObjectExtra = it.getString("chatObject") ?: ""
            // Navigates only when deepLinkId and deepLinkType are both present and non-empty; a
            // missing chatObject becomes an empty string.
            if (deepLinkId != null && deepLinkType != null && deepLinkId.isNotEmpty() && deepLinkType.isNotEmpty())
                navigateFromNotification(deepLinkType, deepLinkId, chatObjectExtra)

        }
    }

    private fun navigateFromNotification(deepLinkType: String, deepLinkId: String, chatObjectExtra: String = "") {
        // Post and profile links open their screens, chat links open the chat, and
        // newPostAvailable opens the profile tab. Any other type is ignored.
        when (deepLinkType) {
            "post" -> fragmentNavigator.showPost(2131362500, deepLinkId, false, false, true)
            "profile" -> fragmentNavigator.showUserProfile(2131362500, deepLinkId, true)
            "chat" -> {

                // Gson returns null for the empty default, so a chat link without a chat object
                // does nothing.
                val chatId =
                    Gson().fromJson(chatObjectExtra, ChatObject::class.java) ?: return
                // The ViewModel is scoped to this activity, so any screen that gets ChatViewModel
                // from the activity sees the current chat set here.
                val chatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
                val previousChat = chatViewModel.businessModule.getCurrentChat()
                // The chat screen opens only when no chat is current or the chat id differs. For
                // the same chat, only the current chat object is refreshed below.
                if (previousChat == null || previousChat.chatId != chatId.chatId) {
                    chatViewModel.businessModule.setCurrentChat(chatId)
                    fragmentNavigator.showChat(2131362498, true)
                }
                chatViewModel.businessModule.setCurrentChat(chatId)
            }
            "newPostAvailable" -> {
                // Opening the profile, where photos are added, is done by simulating a tap on the
                // tab, so the bottom bar's own selection logic runs.
                findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
                    ?.findViewById<ImageView>(R.id.fifthTabImageView)?.performClick()
            }
        }
    }

    override fun onUserShouldUpdate(fastRewardResponse: GetFastRewardResponse) {
        // Writes the new balance onto the cached user and records the earned and total credits as
        // Long values.
        UserSessionManager.getUser()?.userBalance = fastRewardResponse.userBalance
        UserSessionManager.recordEarnedCredits(EarnedCoins(fastRewardResponse.earnedCredits.toLong(), fastRewardResponse.credits.toLong()))
    }

    override fun onSameTabPress(currentTab: GivvyBottomNavigationView.Tab) {
        // An overlay BaseViewModelFragment on top is popped alone. Otherwise every stacked
        // fragment is popped through the base class's back handling, which bypasses this class's
        // override, and the tab returns to its start destination.
        val fragment = getTopFragmentOuter()
        if (fragment is BaseViewModelFragment<*, *>) {
            supportFragmentManager.popBackStack()
            setToolbarBackButton(false)
        } else {
            while (getTopFragment() != null) {
                super.onBackPressed()
            }
            tabManager.popToStartDestination()
        }
    }

    override fun onTabChange(currentTab: GivvyBottomNavigationView.Tab) {
        tabManager.selectTab(currentTab)
    }

    override fun proceedToToolbarTutorialStep() {
        // This is the second tutorial step: startTutorial, then the toolbar step, then the Next
        // button leads to the bottom bar step, and reaching Profile triggers showProfileTutorial;
        // stopTutorial ends the tutorial.
        showToolbarTutorial()
    }

    private fun hideAdditionalReward(activity: MainActivity) {
        // Fades the three reward-notice views to transparent and sets each one to GONE when its
        // own fade ends.
        activity.findViewById<ImageView>(R.id.imageView6).animate().alpha(0f).setListener(object :
            NoOpAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                activity.findViewById<ImageView>(R.id.imageView6).visibility = View.GONE

            }
        })

        activity.findViewById<GivvyTextView>(R.id.adExplanationTextView).animate().alpha(0f).setListener(object :
            NoOpAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                activity.findViewById<GivvyTextView>(R.id.adExplanationTextView).visibility = View.GONE

            }
        })

        activity.findViewById<ConstraintLayout>(R.id.adThanksContainer).animate().alpha(0f).setListener(object :
            NoOpAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                activity.findViewById<ConstraintLayout>(R.id.adThanksContainer).visibility = View.GONE

            }
        })
    }

    fun onAdditionalReward(rewardedAmount: Double) {
        // Premium users get a dialog; others get an inline notice for 4 seconds. The amount is cut
        // with toInt, so 12.7 shows as 12.
        if (CreditSocketManager.instance.isPremium()) {

            val ss = SpannableStringBuilder()
            ss.append(getString(2132018184)+" ")
                .append(" ", ImageSpan(this, 2131231985, ImageSpan.ALIGN_BASELINE), 0)
                .append(" ${rewardedAmount.toInt()} ${getString(2132017334)}")

            val offerDialog = RewardDialog(
                this@MainActivity,
                getString(R.string.special_reward_short),
                ss,
                callback = {},
                icon = resources.getDrawable(2131231926),
            )
            offerDialog.create().show()
        } else {

            val ss = SpannableStringBuilder()
            ss.append(getString(2132018184)+" ")
                .append(" ", ImageSpan(this, 2131231960, ImageSpan.ALIGN_BASELINE), 0)
                .append(" ${rewardedAmount.toInt()} ${getString(2132017334)}")

            findViewById<GivvyTextView>(R.id.adExplanationTextView).text = ss
            findViewById<ImageView>(R.id.imageView6).visibility = View.VISIBLE
            findViewById<GivvyTextView>(R.id.adExplanationTextView).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.adThanksContainer).visibility = View.VISIBLE

            // An animator's listener stays attached across animations. Clearing it stops the
            // GONE-setting listener left by an earlier hideAdditionalReward from hiding the views
            // again when this fade-in ends.
            findViewById<ImageView>(R.id.imageView6).animate().alpha(1f).setListener(null)
            findViewById<GivvyTextView>(R.id.adExplanationTextView).animate().alpha(1f).setListener(null)
            findViewById<ConstraintLayout>(R.id.adThanksContainer).animate().alpha(1f).setListener(null)

            Scheduler.runDelayed({
                hideAdditionalReward(this)
            }, 4000L)
        }
    }

    override fun onRewarded() {
        // The reason stored before the video was shown picks the reward: more likes, or the
        // additional interstitial reward. Any other reason credits nothing here.
        val reason = RewardReasonHolder.currentReason
        val vm = viewModel
        if (reason == VideoRewardReason.VIDEO_FOR_MORE_LIKES) {
            vm.watchVideoForMoreLikes()
                .observe(this@MainActivity, ObserverFactory.create {})
        } else if (reason == VideoRewardReason.VIDEO_FOR_KEEP_GIVVY_FREE) {
            vm.getAdditionalInterstitialReward()
        }
    }

    override fun onAdFailedToShow(isAnInterstitialAd: Boolean) {
        super.onAdFailedToShow(isAnInterstitialAd)
        // A failed interstitial restarts the whole app; other failures only go through the base
        // class.
        if(isAnInterstitialAd)
            forceRestart()
    }

    override fun onAdLimitReached(rewardLimitationDataConfig: RewardLimitationConfig) {
    }

    override fun onVideoClick() {
        DialogHelper.showWantMoreLikesDialog(
            this@MainActivity,
            {
                // Setting the reason before playAd is what makes onRewarded grant more likes for
                // this video.
                RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_MORE_LIKES
                playAd()

            }
        )
    }

    override fun onChatNotificationReceived(chatObject: ChatObject, chatMessage: ChatMessage) {
        // Marks the cached user as having unread chats and refreshes the chat tab icon;
        // onNewMessageFromSocket does the same.
        UserSessionManager.getUser()?.hasUnreadChats = true
        handleChatImage()
    }

    override fun onExitChatFlow() {
        handleChatImage()
    }

    override fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse) {
        UserSessionManager.getUser()?.hasUnreadChats = true
        handleChatImage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Falls back to the activity's current intent when the new one is null, and handles
        // deep-link extras the same way onFinalize does for the launch intent.
        handleDeepLinkExtrasFromIntent(intent ?: getIntent())
        newIntentTesterCounter = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results count; 998 is treated as a camera result and 999 as a gallery
        // result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 998) {
                val cameraIntent = Intent(MediaBroadcast.getActions().cameraAction)
                cameraOrGalleryIntent = cameraIntent
                LocalBroadcastManager.getInstance(this).sendBroadcast(cameraIntent)
                // A camera result arriving after the activity was recreated clears the flag and
                // persists that the camera option should be hidden; showAdditionalDialogsIfNeeded
                // checks that value.
                if (shouldShowDialogForCameraCrash) {
                    shouldShowDialogForCameraCrash = false
                    viewModel.persistHideCameraOption()
                }
            } else if (requestCode == 999) {
                cameraOrGalleryIntent = Intent(MediaBroadcast.getActions().imageAction)
                // The picked URI is stored in CameraGalleryUtil.photoUri before the broadcast, so
                // receivers can read it. Without a data URI, the intent is kept but nothing is
                // sent.
                if (!data?.dataString.isNullOrEmpty()) {
                    CameraGalleryUtil.photoUri = Uri.parse(data?.dataString)
                    cameraOrGalleryIntent?.let {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(it)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result is broadcast under isGranted. Empty grantResults, as from an
        // interrupted request, count as denied.
        if (requestCode == 1000) {
            val intent = Intent("CameraPermissionAction")
            intent.putExtra(
                "isGranted",
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun onPause() {
        // Marks the user offline before the base pause; onResume marks the user online again.
        viewModel.markUserAsOffline()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Rejoins the socket room and reloads credits only after a return from background with the
        // splash done, then clears the flag.
        if (wentToBackground && splashDidFinalize) {
            CreditSocketManager.instance.joinRoom(false)
            wentToBackground = false
            viewModel.getUserCredits()
        }

        if (tabManager.isChatTab()) {
            LocalStore.onChatTabSelected()
        }

        val uri = intent.data

        // The launch intent's data URI, which may be null, goes to referral handling on every
        // start.
        ReferralManager.handleReferralUri(this, uri)
    }

    /**
     * On each resume, the ad manager and reward listener are refreshed. Auto-ad polling starts
     * when cycle ads or the ads config are enabled, but only if no poll is counting. The package
     * receiver is registered only the first time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.markUserAsOnline()
        AdManager.onActivityResumed(this@MainActivity)
        AdManager.addRewardListener(this@MainActivity)
        val u = UserSessionManager.getUser()
        if ((UserSessionManager.getUser()?.shouldShowCycleAds == true)
            || ProfileRepository.instance.getAdsConfig().isEnabled()
        ) {
            if(adAttempts == 0)
                loadAutoAds(u)

            if (!isReceiverRegistered) {
                listenToPackageChanges()
            }
        }

        if (UserSessionManager.getUser()?.shouldShowCycleAds == true) {
            GlobalScope.launch {
                OverlayAssets.setFilesDir(filesDir)
                OverlayAssets.load(this@MainActivity)
            }
        }
    }

    /**
     * Stops the socket and ads, tells LocalStore the app is in background, and sends the session
     * time for a user with an id. It also sets wentToBackground for onStart and the delayed offer.
     */
    override fun onStop() {
        super.onStop()
        CreditSocketManager.instance.stop()
        AdManager.onAppStopped()
        LocalStore.onAppBackground()
        val u = UserSessionManager.getUser()
        u?.id?.let {
            ReferralApi.trackSession({}, it, CoinAnimator.getSessionTime())
       }
       wentToBackground = true

        // Resets the socket's ping and join state so onStart can rejoin from scratch; any
        // exception here is ignored.
        try {
            CreditSocketManager.instance.setLastPingTime(-1L)
            CreditSocketManager.instance.setJoined(false)
            CreditSocketManager.instance.cancelPing()
            CreditSocketManager.instance.setActive(false)
        } catch (e: Exception) {

        }
    }

    override fun onOfferwallClick() {
        // An offerwall tap only shows a message dialog.
        MessageDialog(
            this@MainActivity,
            "Wrong app version, please update",
            getString(R.string.okay),
            false,
            "",
            true
        ). create()
            .show()
    }

    override fun onBigRewardAdCalled(
        context: Context,
        adFormat: AdFormat,
        eligibleForRewardResponse: EligibleForRewardResponse
    ) {
        // Before the splash finishes, the call is kept in afterIntroBlockOfCode and run at the end
        // of onFinalize.
        if (splashDidFinalize) {
            super.onBigRewardAdCalled(context, adFormat, eligibleForRewardResponse)
        } else {
            afterIntroBlockOfCode = { super.onBigRewardAdCalled(context, adFormat, eligibleForRewardResponse) }
        }
    }

    override fun onBigRewardWithCashoutCalled(
        context: Context,
        adFormat: AdFormat,
        eligibleForRewardResponse: EligibleForRewardResponse
    ) {
        // Uses the same single slot as onBigRewardAdCalled, so a later call of either kind
        // replaces an earlier pending one.
        if (splashDidFinalize) {
            super.onBigRewardWithCashoutCalled(context, adFormat, eligibleForRewardResponse)
        } else {
            afterIntroBlockOfCode = { super.onBigRewardWithCashoutCalled(context, adFormat, eligibleForRewardResponse) }
        }
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // After the base class handles the session change, the chat tab icon is refreshed.
        handleChatImage()
    }

    fun isBranchFetched(): Boolean {
        return ReferralManager.paramsLoaded
    }

    fun getSplashDidFinalize(): Boolean {
        return splashDidFinalize
    }

    fun setSplashDidFinalize(splashDidFinalize: Boolean) {
        this.splashDidFinalize = splashDidFinalize
    }

    fun startBannerAutoRefresh() {
        maxAdView?.startAutoRefresh()
    }

    fun stopBannerAutoRefresh() {
        maxAdView?.stopAutoRefresh()
    }

    fun setToolbarBackButton(isShowing: Boolean) {
        findViewById<GivvyToolbar>(R.id.givvyToolbar).setBackButton(isShowing)
    }

    override fun onQuit() {
        finish()
    }

    override fun onNotificationsClick() {
        fragmentNavigator.showNotifications(2131362500, true)
    }

    fun refreshChatTab() {
        // Re-selects the chat tab by simulating a tap on its icon, but only while chat is the
        // current tab.
        if (tabManager.isChatTab()) {
            findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
                .findViewById<ImageView>(R.id.thirdTabImageView).performClick()
        }
    }

    fun handleChatImage() {
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)?.handleChatImage()
    }

    fun popToRoot() {
        // Pops one overlay BaseViewModelFragment, or, after the splash, pops every stacked
        // fragment through the base class. popBackStack only queues the pop; any Throwable is
        // swallowed.
        try {
            val fragment = getTopFragmentOuter()
            if (fragment is BaseViewModelFragment<*, *>) {
                supportFragmentManager.popBackStack()
                setToolbarBackButton(false)
            } else if (splashDidFinalize) {
                while (getTopFragment() != null) {
                    super.onBackPressed()
                }
            }
        } catch (ignored: Throwable) {}
    }

    fun popToRootSync() {
        // Same as popToRoot except that the full drain uses popBackStackImmediate, so the pops are
        // done before it returns. onFinalize calls it before selecting the initial tab.
        try {
            val fragment = getTopFragmentOuter()
            if (fragment is BaseViewModelFragment<*, *>) {
                supportFragmentManager.popBackStack()
                setToolbarBackButton(false)
            } else if (splashDidFinalize) {
                while (getTopFragment() != null) {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        } catch (ignored: Throwable) {}
    }

    fun isChatTabSelected(): Boolean {
        return tabManager.isChatTab()
    }

    fun navigateToSearch() {
        // Clears stacked fragments first, then opens search by simulating a tap on the fourth tab
        // icon.
        popToRoot()
        val btnSearch = findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
            ?.findViewById<ImageView>(R.id.fourthTabImageView)

        btnSearch?.performClick()
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back does nothing during the tutorial. Otherwise an overlay BaseViewModelFragment is
        // popped first; if there is none, the top stacked fragment gets the press, and with no
        // stacked fragment the tab stack handles it.
        if (isInTutorialMode) return

        try {
            if (getTopFragmentOuter() is BaseViewModelFragment<*, *>) {
                supportFragmentManager.popBackStack()
                setToolbarBackButton(false)
            } else {
                val fragment = getTopFragment()
                val isHandled = fragment?.onBackPressed()

                if (fragment == null) {
                    // From a tab's sub-destination, back goes to the first tab. Otherwise the tab
                    // manager handles the press.
                    if (tabManager.isInSubDestination()) {
                        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
                            ?.findViewById<ImageView>(R.id.firstTabImageView)?.performClick()
                    } else {
                        tabManager.handleBack()
                    }

                    setToolbarBackButton(false)
                } else if (isHandled == false) {
                    super.onBackPressed()
                    val newFragment = getTopFragment()
                    setToolbarBackButton(newFragment != null)
                }
            }
        } catch (ignored: Throwable) {}
    }

    override fun onBalanceClick() {
        // The dialog's action opens the exchange screen.
        BalanceDialog(
            this@MainActivity,
            { fragmentNavigator.showExchange(2131362500, true) }).create()
            .show()
    }

    override fun onInviteFriendClick() {
        fragmentNavigator.showInvite(2131362497, true)
    }

    override fun onProgressClicked() {
        DialogHelper.showWithdrawProgressDialog(
            this,
            {}
        )
    }

    override fun isTutorialStarted(): Boolean {
        return isInTutorialMode
    }

    private fun startTutorial() {
        // Shows both shadow overlays, puts the toolbar and bottom bar in their non-tutorial state,
        // and sets the tutorial flag.
        findViewById<View>(R.id.topToolbarShadowView).visibility = View.VISIBLE
        findViewById<View>(R.id.topToolbarShadowView).animate().alpha(1f)

        findViewById<View>(R.id.bottomBarShadowView).visibility = View.VISIBLE
        findViewById<View>(R.id.bottomBarShadowView).animate().alpha(1f)

        findViewById<GivvyToolbar>(R.id.givvyToolbar).setTutorialMode(false)
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).setTutorialMode(false)

        isInTutorialMode = true
    }

    private fun showToolbarTutorial() {
        // Highlights the toolbar, then shows the explanation text and the Next button, which moves
        // on to the bottom bar step.
        findViewById<GivvyToolbar>(R.id.givvyToolbar).setTutorialMode(true)

        findViewById<GivvyTextView>(R.id.nextActivityButton).visibility = View.VISIBLE
        findViewById<GivvyTextView>(R.id.tutorialToolbarTextView).visibility = View.VISIBLE
        findViewById<GivvyTextView>(R.id.tutorialToolbarTextView).animate().alpha(1f)
        findViewById<GivvyTextView>(R.id.nextActivityButton).animate().alpha(1f)
        findViewById<GivvyTextView>(R.id.nextActivityButton).setOnClickListener {
            showBottomBarTutorial()
        }
    }

    private fun showBottomBarTutorial() {
        // Moves the highlight from the toolbar to the bottom bar and shows the finger pointer. The
        // Next listener is removed so the faded button cannot run this step again.
        findViewById<GivvyToolbar>(R.id.givvyToolbar).setTutorialMode(false)

        findViewById<GivvyTextView>(R.id.nextActivityButton).animate().alpha(0f)
        findViewById<GivvyTextView>(R.id.nextActivityButton).setOnClickListener(null)
        findViewById<GivvyTextView>(R.id.tutorialToolbarTextView).animate().alpha(0f)
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).setTutorialMode(true)

        findViewById<ImageView>(R.id.fingerSelectorActivityImageView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.fingerSelectorActivityImageView).animate().alpha(1f)
    }

    fun showProfileTutorial() {
        // Pops the top back-stack entry, ends the bottom bar highlight, and fades the pointer and
        // top shadow. The bottom shadow stays until stopTutorial.
        supportFragmentManager.popBackStack()
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).setTutorialMode(false)
        findViewById<ImageView>(R.id.fingerSelectorActivityImageView).animate().alpha(0f)
        findViewById<View>(R.id.topToolbarShadowView).animate().alpha(0f)
    }

    override fun stopTutorial() {
        // Hides the overlays, restores both bars and clears the flag. If the user is due a welcome
        // reward, a dialog grants the initial reward from its callback; missing config texts
        // become empty.
        findViewById<View>(R.id.topToolbarShadowView).visibility = View.GONE
        findViewById<View>(R.id.bottomBarShadowView).visibility = View.GONE
        findViewById<GivvyToolbar>(R.id.givvyToolbar).stopTutorial()
        findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).stopTutorial()
        isInTutorialMode = false

        val user = UserSessionManager.getUser()
        if (user?.shouldShowWelcomeReward == true) {
            val title = UserSessionManager.getConfig()?.welcomeRewardTitle ?: ""
            val message = UserSessionManager.getConfig()?.welcomeRewardDesc ?: ""
            val icon = resources.getDrawable(2131231926)
            RewardDialog(
                this@MainActivity,
                title,
                message,
                callback = { viewModel.giveInitialReward() },
                icon = icon,
            ).create().show()
        }
    }

    override fun showFeed() {
        findViewById<FrameLayout>(R.id.feedTabContainer).visibility = View.VISIBLE
    }

    override fun hideFeed() {
        // INVISIBLE rather than GONE keeps the feed container's space in the layout.
        findViewById<FrameLayout>(R.id.feedTabContainer).visibility = View.INVISIBLE
    }

    override fun onAdFailed(adProvider: AdProvider) {
        // Both a failed load and a finished load refresh the toolbar's video control.
        val toolbar = findViewById<GivvyToolbar>(R.id.givvyToolbar)
        toolbar?.manageVideoVisibility()
    }

    override fun onAdLoaded() {
        val toolbar = findViewById<GivvyToolbar>(R.id.givvyToolbar)
        toolbar?.manageVideoVisibility()
    }

    override fun onAdLoad() {
    }

    override fun onAdShown() {
        // Records when an ad was shown, for AdCycleManager's timing.
        AdCycleManager.setLastShownTime(System.currentTimeMillis())
    }

    private fun showAdditionalDialogsIfNeeded() {
        // Shows at most one dialog, in this order of priority: camera crash, notice, referral
        // promo; the first two return early. The camera dialog needs both the recreation flag and
        // the persisted hide flag, and its OK opens the fifth tab.
        if (shouldShowDialogForCameraCrash && viewModel.shouldHideCameraOption()) {
            val title = getString(R.string.sorry_for_the_inconvenience)
            val message = getString(2132018090)
            val icon = resources.getDrawable(2131231946)
            val confirmDialog = ConfirmDialog(
                this,
                title,
                message,
                okayAction = {
                    findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
                        .findViewById<ImageView>(R.id.fifthTabImageView).performClick()
                },
                drawable = icon,
            )

            Analytics.logEvent(AnalyticsEvent.CRASH_WITH_CAMERA)

            confirmDialog. create().show()
            return
        }

        val u = UserSessionManager.getUser()
        if (u?.shouldShowNoticeDialog == true) {
            DialogHelper.showNoticeDialog(this@MainActivity) {
                findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView)
                    ?.findViewById<ImageView>(R.id.fifthTabImageView)?.performClick()
            }

            return
        }

        if (UserSessionManager.getUser()?.shouldShowReferralPromoDialog == true) {
            DialogHelper.showOkayDialog(this@MainActivity) { onInviteFriendClick() }
        }
    }

    private fun showKeepGivvyFreeOffer(activity: MainActivity) {
        // Skipped while the activity is stopped, since onStop sets the flag and onStart clears it.
        // Otherwise the offer appears only when an interstitial or rewarded video is ready.
        if (activity.wentToBackground) return
        if (AdManager.isInterstitialOrVideoRewardReady()) {
            DialogHelper.showAlertDialog(activity) {
                // The user's preference picks the order. With it true and no rewarded ad ready, an
                // interstitial plays and the reward is requested 5500 ms later. With it false and
                // no interstitial ready, a rewarded video plays and onRewarded credits it.
                if (UserSessionManager.getUser()?.interstitialOrVideoReward == true) {
                    if (AdManager.isRewardedAdReady()) {
                        RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_KEEP_GIVVY_FREE
                        AdManager.showRewardedVideo()
                    } else {
                        AdManager.showInterstitial()
                        Scheduler.runDelayed({
                            activity.viewModel.getAdditionalInterstitialReward()
                        }, 5500L)
                    }
                } else {
                    if (AdManager.isInterstitialReady()) {
                        AdManager.showInterstitial()
                        Scheduler.runDelayed({ activity.viewModel.getAdditionalInterstitialReward() }, 5500L)
                    } else {
                        RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_KEEP_GIVVY_FREE
                        AdManager.showRewardedVideo()
                    }
                }
            }
        }
    }

}
