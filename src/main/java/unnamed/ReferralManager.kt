/*
 * Holds process-wide referral and pairing state for a link the app was opened with, and registers
 * that state with the backend through view models. handleReferralUri clears earlier state, fetches
 * params for the link's last path segment, and stores the referral, pair and referrer ids taken
 * from non-empty fields. With a logged-in user it registers the referrer and pair at once.
 * Otherwise it persists the referral id and leaves pendingReferral set, so processPendingReferral
 * can register the pair later.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.viewModel.SharedViewModel
import com.lorvafen.splash.viewModel.SplashViewModel

object ReferralManager {
    var referrerId: String? = null
    private var referralId: String? = null
    private var pairId: String? = null
    private var pairAppName: String? = null

    var paramsLoaded = false

    private var pendingReferral = false
    var referralRecorded = false

    // The link the app was last opened with, as handleReferralUri received it.
    private var link: String? = null

    // A post link: one whose params loaded with neither a referral nor a pair.
    fun getBranchLink(): String? = link?.takeIf { paramsLoaded && referralId == null && pairId == null }

    /**
     * Only the per-link ids and flags are cleared; link, referrerId and referralRecorded keep
     * their values.
     */
    fun reset() {
        referralId = null
        pairId = null
        pairAppName = null
        paramsLoaded = false

        pendingReferral = false
    }

    fun handleReferralUri(fragmentActivity: MainActivity, uri: Uri?) {
        reset()
        link = uri?.toString()

        // The id is whatever follows the last slash, so a link ending in /r/abc123 gives abc123.
        val id = uri.toString().substringAfterLast("/")

        ViewModelProviders.of(fragmentActivity)
            .get(SplashViewModel::class.java)
            .getReferralParams(id)
            .observe(fragmentActivity, ObserverFactory.create { params ->
                params?.data?.referralId?.takeIf { it.isNotEmpty() }?.let { referralId = it }
                params?.data?.pairId?.takeIf { it.isNotEmpty() }?.let { pairId = it }
                params?.data?.appName?.takeIf { it.isNotEmpty() }?.let { pairAppName = it }
                // Ids are only assigned from non-empty fields, so a blank field leaves the null
                // set by reset(). paramsLoaded is set afterwards in every case, which is what
                // getBranchLink checks.
                if (referralId != null || pairId != null) {
                    pendingReferral = true
                }
                paramsLoaded = true
                params?.data?.referrerId?.takeIf { it.isNotEmpty() }?.let { referrerId = it }
                val user = UserSessionManager.getUser()
                // With a user present, pendingReferral stays as set above, and registerPair issues
                // no request when pairId is empty.
                if (!TextUtils.isEmpty(user?.id)) {
                    if (referralId != null) registerReferrer(referralId!!, fragmentActivity)
                    registerPair(fragmentActivity);
                } else {
                    // Without a user, the referral id is persisted for later and referralRecorded
                    // marks that it is still waiting.
                    if (referralId != null) ViewModelProviders.of(fragmentActivity).get(SharedViewModel::class.java).persistReferrerId(referralId!!)
                    pendingReferral = true
                    referralRecorded = true;
                }
            })
    }

    fun registerReferrer(
        referralId: String,
        fragmentActivity: FragmentActivity,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        if (referralId.isNotEmpty()) {
            ViewModelProviders.of(fragmentActivity)
                .get(SplashViewModel::class.java)
                .setReferrer(referralId)
                .observe(
                    fragmentActivity, ObserverFactory.create({
                        // On success the persisted id is overwritten with an empty string and
                        // referralRecorded is cleared.
                        ViewModelProviders.of(fragmentActivity).get(SharedViewModel::class.java).persistReferrerId("")
                        referralRecorded = false
                        onSuccess()
                    }, onError = {
                        onFail()
                    }, showLoading = false, showError = false)
                )
        }
    }

    fun processPendingReferral(fragmentActivity: FragmentActivity) {
        if (pendingReferral) {
            registerPair(fragmentActivity)
            // The flag is cleared once the request is issued, not when it completes, so each
            // pending state triggers at most one pair request.
            pendingReferral = false
        }
    }

    fun registerPair(
        fragmentActivity: FragmentActivity,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        // An empty or null pairId skips the request, and a null app name is sent as a fixed
        // placeholder.
        if (!pairId.isNullOrEmpty()) {
            ViewModelProviders.of(fragmentActivity)
                .get(SplashViewModel::class.java)
                .setPair(pairId!!, pairAppName ?: "missing_app_name")
                .observe(
                    fragmentActivity, ObserverFactory.create({
                        onSuccess()
                    }, onError = {
                        onFail()
                    }, showLoading = false, showError = false)
                )
        }
    }
}
