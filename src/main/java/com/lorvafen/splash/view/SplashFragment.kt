/*
 * Runs the splash screen's startup sequence: a server version check, then either an update dialog
 * or a choice between a plain login and a referral-link entry, and finally routing the logged-in
 * user by account state. Control goes from onViewCreated through performCheckVersion to
 * checkAvailableUser. That method either logs in directly or waits for the host activity to report
 * its referral data as fetched, polling on a coroutine timer if needed. The boolean flags are
 * shared by checkAvailableUser and handleBranch so that whichever of the two finishes later starts
 * the entry flow.
 */
package com.lorvafen.splash.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.SplashFragmentBinding
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.viewModel.SharedViewModel
import com.lorvafen.splash.viewModel.SplashViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.UserSessionManager
import unnamed.AuthResponse
import unnamed.DefaultCoroutineScope
import unnamed.ExternalLinkOpener
import unnamed.ReferralManager
import unnamed.ServerTimeResponse
import unnamed.OnEventsListener
import unnamed.MainThreadRunner
import unnamed.User
import unnamed.VpnDetector

class SplashFragment : BaseViewModelFragment<SplashViewModel, SplashFragmentBinding>() {

  /*******************
   *  Members
   *******************/

  private var onEventsListener: OnEventsListener? = null

  private var sharedViewModel: SharedViewModel? = null

  /**
   * didBranchTookAction and didBranchFinalize are written only by handleBranch and read in
   * checkAvailableUser; didInitialFlowComplete gates whether handleBranch may navigate.
   */
  private var didBranchTookAction = false
  private var didBranchFinalize = false
  private var didInitialFlowComplete = false
  private var didBranchSync = false

  /**
   * Holds the polling job from branchInit so onDestroyView can stop it.
   */
  private var branchTimerJob: Job? = null

  /*******************
   *  LifeCycle
   *******************/

  override fun getViewModelClass() = SplashViewModel::class.java

  override fun inflateDataBinding(
      inflater: LayoutInflater,
      container: ViewGroup
  ) = SplashFragmentBinding.inflate(inflater, container, false)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host is kept as the listener only when it implements OnEventsListener; otherwise
    // finalizeFragment does nothing.
    if (context is OnEventsListener) {
      onEventsListener = context
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)

    // Consumes clicks on the splash screen
    binding.root.setOnClickListener { }
    initialize()
  }

  override fun onDestroyView() {
    // Cancelling here stops the timer from calling handleBranch after the view, and its lifecycle
    // owner, are gone.
    branchTimerJob?.cancel()
    branchTimerJob = null
    super.onDestroyView()
  }

  /*******************
   *  Methods
   *******************/

  private fun initialize() {
    performCheckVersion()
  }

  private fun finalizeFragment(): Unit? = onEventsListener?.onFinalize()

  /**
   * A user counts as new only when both the local external id and the local external token id are
   * null or empty; having either one means a direct login.
   */
  private fun checkAvailableUser() {
    val isNewUser = viewModel.getLocalExternalId().isNullOrEmpty() &&
        viewModel.getLocalExternalTokenId().isNullOrEmpty()
    if (isNewUser) {
      if (didBranchSync) {
        val link = ReferralManager.getBranchLink()
        if (link.isNullOrEmpty()) {
          normalEntryFlow()
        } else {
          branchPostEntryFlow()
        }
      } else {
        branchInit()
      }
    } else {
      performLogin()
    }

    // Covers the case where handleBranch ran before didInitialFlowComplete was set: it then marked
    // itself finalized without acting, so the plain entry flow is started here instead.
    if (didBranchFinalize && !didBranchTookAction) {
      normalEntryFlow()
    }
    didInitialFlowComplete = true
  }

  private fun normalEntryFlow() {
    performLogin()
  }

  private fun performCheckVersion() {
    viewModel.checkVersion().observe(
        viewLifecycleOwner,
        newObserver<ServerTimeResponse>(
            onSuccess = { response: ServerTimeResponse ->
              when {
                // Force update shows a dialog whose only button opens the update URL, so the flow
                // does not continue past it.
                response.isForceUpdate() -> {
                  val message = resources.getString(2132018221)
                  val download = resources.getString(R.string.Download)
                  showNeutralAlertDialog(message, download, false, null, false, {
                    ExternalLinkOpener.open(response.getUpdateUrl(), context)
                  })
                }
                // Optional update offers the download and a second action that continues straight
                // to login, bypassing checkAvailableUser.
                response.isOptionalUpdate() -> {
                  val message = resources.getString(2132018220)
                  val download = resources.getString(R.string.Download)
                  showNeutralAlertDialog(message, download,
                      true, null, false, {
                    ExternalLinkOpener.open(response.getUpdateUrl(), context)
                  }, {
                    performLogin()
                  })
                }
                else -> {
                  checkAvailableUser()
                }
              }
            },
            onError = { _: ApiError ->
              fragmentNavigator?.showMaintenance(R.id.fragmentContainer, true)
            }
        )
    )
  }

  private fun branchInit() {
    val activity = activity as MainActivity?
    if (activity?.isBranchFetched() == true) {
      MainThreadRunner.runOnUiThread {
        handleBranch()
      }
    } else {
      // The variable is assigned a job first so the timer's callback, which closes over it, can
      // check and cancel the job it belongs to.
      var coroutine: Job = DefaultCoroutineScope.launch { }
      // Polls every 300 ms after a 100 ms start delay and stops once `isBranchFetched` is true
      // and the job cancels itself, or when the view is destroyed.
      coroutine = startCoroutineTimer(100L, 300L) {
        MainThreadRunner.runOnUiThread {
          if (coroutine.isActive && activity?.isBranchFetched() == true) {
            coroutine.cancel()
            handleBranch()
          }
        }
      }
      branchTimerJob = coroutine
    }
  }

  /**
   * Navigates only once the initial flow is complete. A blank or missing link means a plain login,
   * and a failure during the check also falls back to login.
   */
  fun handleBranch() {
    try {
      if (didInitialFlowComplete) {
        val link = ReferralManager.getBranchLink()
        if (link.isNullOrBlank()) {
          normalEntryFlow()
        } else {
          branchPostEntryFlow()
        }
        didBranchTookAction = true
      }
    } catch (e: Throwable) {
      if (didInitialFlowComplete) {
        normalEntryFlow()
        didBranchTookAction = true
      }
    }
    // Records an action only if the initial flow had completed, and marks referral handling as
    // finished for checkAvailableUser.
    didBranchTookAction = didInitialFlowComplete
    didBranchFinalize = true
    didBranchSync = true
  }

  /**
   * Pops the splash by default. The last navigation argument is true when there is no session
   * token, or when both local ids are empty.
   */
  private fun branchPostEntryFlow(popBackStack: Boolean = true) {
    try {
      if (popBackStack) {
        fragmentManager?.popBackStack()
      }
      val link = ReferralManager.getBranchLink()
      if (link != null) {
        fragmentNavigator?.navigateToLink(
            R.id.fragmentContainer,
            link,
            false,
            true,
            true,
            UserSessionManager.getToken().isNullOrBlank() ||
                (viewModel.getLocalExternalId().isNullOrEmpty() &&
                    viewModel.getLocalExternalTokenId().isNullOrEmpty())
        )
      }
    } catch (e: Throwable) {
    }
  }

  internal fun performLogin() {
    // A missing context counts as no VPN.
    val isVpnEnabled = context?.let { VpnDetector.isVpnConnected(it) } ?: false
    viewModel.login(false, isVpnEnabled)
        .observe(viewLifecycleOwner, newObserver<AuthResponse>(
            onSuccess = {
              val handleUserLogin: () -> Unit = {
                handleUserLogin(it.user)
              }
              val refId = sharedViewModel?.getReferrerId()
              if (!refId.isNullOrEmpty()) {
                // With a referrer id, the user is routed only after registration reports back; the
                // same handler is used on both outcomes. Without an attached activity, nothing
                // further happens.
                activity?.let { activity ->
                  ReferralManager.registerReferrer(
                      refId, activity, { handleUserLogin() }, { handleUserLogin() }
                  )
                }
              } else {
                handleUserLogin()
              }
            },
            onError = { _: ApiError ->
              fragmentNavigator?.showMaintenance(R.id.fragmentContainer, true)
            }
        ))
  }

  /**
   * Waits starDelayMillis, then repeats action every intervalMillis until the job is cancelled. An
   * interval of 0 or less runs action once.
   */
  private fun startCoroutineTimer(
      starDelayMillis: Long = 0,
      intervalMillis: Long = 0,
      action: () -> Unit
  ): Job = DefaultCoroutineScope.launch {
    delay(starDelayMillis)
    if (intervalMillis > 0) {
      while (true) {
        action()
        delay(intervalMillis)
      }
    } else {
      action()
    }
  }

  /*******************
   *  Events Handling
   *******************/

  internal fun handleUserLogin(user: User) {
    // Each account state except the populated-with-site-account case pops the splash and opens a
    // setup screen. Failures there are swallowed, leaving the current screen in place.
    user.dispatchByAccountState(noExternalIdAction = {
      try {
        parentFragmentManager?.popBackStack()
        fragmentNavigator?.showIntroduction(R.id.fragmentContainer, true,
            false)
      } catch (e: Throwable) {
      }
    }, populatedWithSiteAccountAction = {
      viewModel.saveCurrLocally(user.language)

      finalizeFragment()
      branchPostEntryFlow(popBackStack = false)
    }, populatedWithoutSiteAccountAction = {
      try {
        parentFragmentManager.popBackStack()
        fragmentNavigator?.showLogin(R.id.fragmentContainer,
            true)
      } catch (e: Throwable) {
      }
    }, notPopulatedWithSiteAccountAction = {
      try {
        parentFragmentManager?.popBackStack()
        fragmentNavigator?.showSignInDetails(R.id.fragmentContainer, true)
      } catch (e: Throwable) {
      }
    }, notPopulatedWithoutSiteAccountAction = {
      try {
        parentFragmentManager.popBackStack()
        fragmentNavigator?.showLogin(R.id.fragmentContainer,
            true)
      } catch (e: Throwable) {
      }
    })
  }


  companion object {

    /*******************
     *  Methods
     *******************/

    fun newInstance(): SplashFragment {
      // Takes no arguments, so the fragment needs no bundle; all state is built up at runtime.
      return SplashFragment()
    }

  }

}
