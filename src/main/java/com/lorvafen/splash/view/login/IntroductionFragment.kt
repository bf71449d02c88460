/*
 * Drives the introduction screen, where a user skips setup or signs in with Facebook, Google or
 * another login screen. Facebook and Google results arrive through onActivityResult as an external
 * id and token and go to associateUser with override false, which routes the user onward through
 * onAssociation. A confirmed retry with override true logs the user in and relaunches the app
 * instead. On view creation the fragment also looks up a username tied to the advertising id and
 * polls for referral parameters before choosing a pairing screen.
 */
package com.lorvafen.splash.view.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.IntroductionFragmentBinding
import com.lorvafen.profile.model.entities.UsernameModel
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.viewModel.SplashViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppRestarter
import unnamed.CoinAnimator
import unnamed.FacebookLoginHelper
import unnamed.GoogleSignInManager
import unnamed.InstallAppCheckManager
import unnamed.ProfileRepository
import unnamed.ReferralManager
import unnamed.SocialLoginRequest
import unnamed.OnEventsListener
import unnamed.User
import unnamed.UserSessionManager
import unnamed.UsernameByAdsRequest
import unnamed.bindClick

/**
 * viewModel is the SplashViewModel named by getViewModelClass, and binding comes from
 * inflateDataBinding.
 */
class IntroductionFragment : BaseViewModelFragment<SplashViewModel, IntroductionFragmentBinding>()
{
    /**
     * Counts skip taps below the threshold. Taps one and two raise it to 1 and 2, and the third
     * sees 2 > 1 and hides login. Every later tap hides login again, because the counter no longer
     * grows.
     */
    var counterSkipButton = 0
    /**
     * Assigned near the end of onViewCreated. Callbacks that run before that assignment skip their
     * work through the ?. calls.
     */
    var viewModelProfile : ProfileViewModel? = null

    companion object {
       /**
        * Puts the flag in the arguments Bundle, which Android keeps when it recreates the
        * fragment.
        */
       fun newInstance(shouldSkipAccontCreation:Boolean): IntroductionFragment {
            val fragment = IntroductionFragment()
            val arguments = Bundle()
            arguments.putBoolean("shouldSkipAccountCreation",shouldSkipAccontCreation)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Created in setupFacebookLogin. onActivityResult hands Facebook results to it, and the ?.
     * there skips them while it is still null.
     */
    private var callbackManager: CallbackManager? = null

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun inflateDataBinding(inflater: LayoutInflater,
                                    container: ViewGroup): IntroductionFragmentBinding {
        return IntroductionFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs a chain of callbacks: installed check, advertising id, username lookup, hideLogin, then
     * changeUserFields, login and restart. The chain stops quietly at a false install check, an
     * empty ad id, or a null or empty username.
     */
    private fun checkAutoClickerPackageInstalled(){
        InstallAppCheckManager.checkAppInstalled { isInstalled ->
            if (isInstalled){
                lifecycleScope.launch{
                    InstallAppCheckManager.getAdvertisementId(requireContext()) { adInfo ->
                        val adId = adInfo?.id.orEmpty()
                        if (adId.isNotEmpty()) {
                            apiCallForGetUsernameByAdId(adId) { usernameModel->
                                if (!usernameModel?.username.isNullOrEmpty()){
                                    // Only after hideLogin emits does the chain write the
                                    // looked-up username into the profile.
                                    val data = viewModel.hideLogin()
                                    data.observe(
                                        viewLifecycleOwner,
                                        newObserver(
                                            {
                                                viewModelProfile?.let { viewModel ->
                                                    val data =
                                                        viewModel.changeUserFields(usernameModel?.username ?: "")
                                                    data?.observe(
                                                        viewLifecycleOwner,
                                                        newObserver({ user: User ->
                                                            UserSessionManager.login(user)
                                                            // Removes this screen before restarting, so the
                                                            // session starts again with the new user logged in.
                                                            parentFragmentManager.popBackStack()
                                                            context?.let { AppRestarter.restart(it) }
                                                        }))

                                                }
                                            })

                                    )

                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Success and failure both end in the callback, with failure passing null. The caller's
     * isNullOrEmpty check therefore covers a failed request as well as an empty name.
     */
    internal fun apiCallForGetUsernameByAdId(adId:String,callback:(UsernameModel?) -> Unit){
        ProfileRepository.fetchUsernameForAds(
            UsernameByAdsRequest(adId),
            { callback(it) },
            { callback(null) }
        )
    }

    /**
     * Chooses a pairing screen once referral parameters have loaded.
     */
    private fun handleBranch()
    {
        val email = ""
        val newUserEmailId = ""

        // With both values empty this condition holds, so pairing is shown only when the session
        // user has a non-empty foundSiteUserEmail. If there is none, nothing is shown.
        if(TextUtils.isEmpty(email) || TextUtils.isEmpty(newUserEmailId))
        {
            if(!UserSessionManager.user?.foundSiteUserEmail.isNullOrEmpty())
            {
                fragmentNavigator?.showPairing(R.id.fragmentContainer, true)
            }
        }
        else
        {
            fragmentNavigator?.showPairingBranch(newUserEmailId, email, R.id.fragmentContainer, true)
        }
    }

    /**
     * Runs after a social login associates with override false. It logs one analytics event and
     * passes five callbacks, each of which navigates or finalizes for one account state.
     */
    internal fun onAssociation(user: User) {
        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_associated", null) }

        // One callback per registration state of the associated user
        user.dispatchByAccountState(
            {
                fragmentNavigator?.showLogin(R.id.fragmentContainer, true, false)
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_no_ext_id", null) }
            },
            {
                // Stores the user's currency, then finishes through the host only when the context
                // implements OnEventsListener. Otherwise this branch only logs.
                viewModel.saveCurrLocally(user.currency)
                (context as? OnEventsListener)?.onFinalize()
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_with_site_id", null) }
            },
            {
                fragmentNavigator?.showCreateAccount(R.id.fragmentContainer, true)
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_without_site_id", null) }
            },
            {
                fragmentNavigator?.showSignInDetails(R.id.fragmentContainer, true)
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_not_populated", null) }
            },
            {
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_not_populated_no_site", null) }
                fragmentNavigator?.showCreateAccount(R.id.fragmentContainer, true)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_shown", null) }

        checkAutoClickerPackageInstalled()

        // Login is hidden only on the third tap (see counterSkipButton). After that the screen is
        // popped and the app restarted.
        binding.skipButton.setOnClickListener {
            if (counterSkipButton > 1){
                val data = viewModel.hideLogin()
                data.observe(viewLifecycleOwner,
                    newObserver({
                        parentFragmentManager.popBackStack()
                        context?.let { AppRestarter.restart(it) }
                    }))
            } else {
                counterSkipButton += 1
            }
        }

        // This must run after the view exists, because setupFacebookLogin looks up the Facebook
        // LoginButton with requireView.
        setupFacebookLogin()

        // Both sign-in buttons stay blocked until the terms checkbox is ticked. Until then a tap
        // only shakes the checkbox and the terms text for 500 ms.
        binding.fbLoginButton.bindClick {
            if(binding.checkBox.isChecked)
            {
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_fb_selected", null) }
                // Forwards the tap to the Facebook LoginButton, whose callback from
                // setupFacebookLogin receives the result.
                requireView().findViewById<LoginButton>(R.id.facebookLoginButton).performClick()}
            else
            {
                CoinAnimator.shakeView(binding.checkBox, 500L)
                CoinAnimator.shakeView(binding.termsAndConditionsTextView, 500L)
            }
        }

        binding.gmailLoginButton.bindClick {
            if(!binding.checkBox.isChecked)
            {
                CoinAnimator.shakeView(binding.checkBox, 500L)
                CoinAnimator.shakeView(binding.termsAndConditionsTextView, 500L)
            }
            else
            {
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_gmail_selected", null) }
                val googleSignInIntent = context?.let { GoogleSignInManager.getSignInIntent(it) }
                // Request code 101 returns in onActivityResult, where any code other than
                // Facebook's goes to the Google handler.
                startActivityForResult(googleSignInIntent, 101)
            }
        }

        binding.alternativeLogin.bindClick {
            fragmentNavigator?.showLogin(R.id.fragmentContainer, true)
            activity?.let { FirebaseAnalytics.getInstance(it).logEvent("intro_screen_crd_selected", null) }
        }

        // Underline the alternative login text
        val data = SpannableString(getString(R.string.alternative_login))
        // The span runs from 0 to the full length, so the whole label is underlined.
        data.setSpan(UnderlineSpan(), 0, data.length, 0)
        binding.alternativeLogin.text = data

        binding.termsAndConditionsTextView.text = Html.fromHtml(
            getString(R.string.terms_and_conditions_tnc)
        )
        // Makes the links produced by Html.fromHtml respond to taps.
        binding.termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()
        viewModelProfile = ViewModelProviders.of(this).get(ProfileViewModel::class.java)

        // Referral routing runs only while the host MainActivity has not finalized the splash.
        if(!(activity as MainActivity).splashDidFinalize)
        {
            if(ReferralManager.paramsLoaded)
            {
                handleBranch()
            }
            else
            {
                // Allow time for branch data to be parsed
                var timerJob: Job = GlobalScope.launch { }
                // The first check runs after 100 ms, then every 300 ms (100, 400, 700 ms...),
                // until referral params appear and the job cancels itself, or the view is
                // destroyed.
                timerJob = startCoroutineTimer(100, 300) {
                    // The lambda reads timerJob when it runs. The first run comes 100 ms after
                    // launch, and by then timerJob holds the job returned by startCoroutineTimer,
                    // so cancel stops this timer.
                    if (ReferralManager.paramsLoaded)
                    {
                        handleBranch()
                        timerJob.cancel()
                    }
                }
            }
        }
    }

    /**
     * Registers the callback that turns a successful Facebook login into associateUser with
     * override false. A failed login shows a toast.
     */
    private fun setupFacebookLogin(){
        callbackManager = CallbackManager.Factory.create()
        val facebookLoginButton: LoginButton = requireView().findViewById(R.id.facebookLoginButton)
        facebookLoginButton.registerCallback(callbackManager,
            FacebookLoginHelper.createLoginCallback( { socialLoginTempModel: SocialLoginRequest ->
                associateUser(socialLoginTempModel.externalId ?: "", "", socialLoginTempModel.externalValidationToken, socialLoginTempModel.isGoogleLogin, false)
            }) { Toast.makeText(
                context,
                getString(R.string.facebook_login_error),
                Toast.LENGTH_SHORT
            ).show() }
        )

        // Sends the Facebook login's activity result to this fragment's onActivityResult.
        facebookLoginButton.setFragment(this)
    }

    // Runs the action after the delay, then repeats it at the given interval when that is positive
    private fun startCoroutineTimer(delayMillis: Long = 0, repeatMillis: Long = 0, action: () -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch {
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

    /**
     * override defaults to true. The sign-in paths pass false, and only the error dialog's retry
     * passes true.
     */
    internal fun associateUser(externalUserId: String, externalReferralSource: String, fbToken: String, isGoogleLogin: Boolean, override: Boolean = true){

        viewModelProfile?.associateUser(externalUserId, externalReferralSource, fbToken, isGoogleLogin, override)?.observe(viewLifecycleOwner, newObserver(
           { user: User ->
               if (override) {
                   // The logged-in user is saved before the relaunch, so the new task starts with
                   // an active session.
                   UserSessionManager.login(user)
                   // Relaunch the app from a fresh task
                   val launchIntent = context?.let { it.packageManager.getLaunchIntentForPackage(it.packageName) }
                   // getLaunchIntentForPackage can return null, and the ?. calls then skip the
                   // relaunch. CLEAR_TASK together with NEW_TASK replaces the current task.
                   launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                   launchIntent?.addCategory(Intent.CATEGORY_HOME)
                   launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                   launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   context?.startActivity(launchIntent)
               } else {
                   // Without override, the account state decides the next screen.
                   onAssociation(user)
               }
           },
           onError = {
               if (it.code == 1001){
                   // Only error code 1001 gets a dialog; other errors are not handled here.
                   // Choosing Yes repeats the call with override true, which takes the
                   // login-and-relaunch path.
                   showNeutralAlertDialog(
                       it.message ?: "Something went wrong!",
                       resources.getString(R.string.Yes),  // Positive button text
                       true,
                       resources.getString(R.string.No),   // Negative button text
                       onButtonClick = {
                           // Handle positive button action
                           associateUser(externalUserId, externalReferralSource, fbToken, isGoogleLogin,true)
                       }
                   )
               }
           },
           showLoading = false
           )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The callback manager passes Facebook results on to the callback registered in
        // setupFacebookLogin.
        if (requestCode == FacebookLoginHelper.loginRequestCode) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
        else{
            // Every request code except Facebook's ends up here, including 101 from the Gmail
            // button. A successful result calls associateUser with override false.
            val isSignInSuccessful = GoogleSignInManager.handleSignInResult(requestCode, data) { socialLoginTempModel ->
                associateUser(socialLoginTempModel.externalId ?: "", "", socialLoginTempModel.externalValidationToken, socialLoginTempModel.isGoogleLogin, false)
            }
            // Handle the case where sign-in fails
            if (!isSignInSuccessful) {
                Toast.makeText(context, getString(R.string.gmail_login_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true until the host MainActivity reports that the splash has finalized.
     */
    override fun onBackPressed(): Boolean
    {
        // Inhibiting back pressed until splash has not been finalized.
        return !(activity as MainActivity).splashDidFinalize
    }


}
