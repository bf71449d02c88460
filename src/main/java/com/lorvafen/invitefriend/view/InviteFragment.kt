/*
 * Shows the invite-a-friend screen: the referral link can be copied to the clipboard or shared
 * through a chooser, the description is filled from the session Config in a promo or a normal
 * layout, and the user's referrals are listed in a RecyclerView whose rows open that user's
 * profile. onViewCreated wires all of this when the view is created, and on a first login it also
 * runs a two-step overlay tutorial advanced by the continue button. The adapter is kept in a field
 * so a recreated view reuses the loaded list instead of asking the view model again.
 */
package com.lorvafen.invitefriend.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.util.managers.NpaLinearLayoutManager
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.InviteFragmentBinding
import com.lorvafen.invitefriend.viewModel.InviteViewModel
import com.lorvafen.shared.view.MainActivity
import unnamed.Config
import unnamed.User
import unnamed.UserReferral
import unnamed.UserReferralsListener
import unnamed.UserSessionManager
import unnamed.ViewClickBinder
import unnamed.bindClick

/**
 * Initializing the send invite fragment
 *
 */
class InviteFragment : BaseViewModelFragment<InviteViewModel, InviteFragmentBinding>(), UserReferralsListener {
    enum class FriendsOption {
        YOUR_FRIENDS, YOUR_REFERRALS
    }

    //region Variables
    private var userReferralsAdapter: UserReferralsAdapter? = null

    var friendsOption = FriendsOption.YOUR_FRIENDS
    //endregion

    //region Init/Lifecycle functions
    override fun getViewModelClass(): Class<InviteViewModel> {
        return InviteViewModel::class.java
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): InviteFragmentBinding {
        return InviteFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast: when the host is not a MainActivity the toolbar back button is simply left
        // alone.
        val mainActivity: MainActivity? = getActivity() as? MainActivity
        mainActivity?.setToolbarBackButton(true)
        getUserReferrals()
        binding.copyLinkButton.setOnClickListener { v: View? -> copyLink() }
        binding.shareButton.setOnClickListener { v: View? -> inviteFriend() }
        binding.backArrowImageView.bindClick { getActivity()?.onBackPressed() }
        val config: Config? = UserSessionManager.getConfig()
        // Comparing with true sends a missing Config, or a false or null isReferralPromo, to
        // normalSetup.
        if (config?.isReferralPromo == true) setupPromo() else normalSetup()
        val user: User? = UserSessionManager.getUser()
        // The tutorial runs only when a session user exists and isFirstLogin() returns true.
        if (user != null && user.isFirstLogin()) startTutorial()
    }

    //endregion
    //region Methods
    private fun getUserReferrals() {
        if (userReferralsAdapter == null) {
            // Observed with viewLifecycleOwner so delivery stops when the view is destroyed. An
            // empty list shows the no-referrals text and leaves the adapter null, so the next view
            // creation fetches again.
            viewModel.getReferralsForUser().observe(viewLifecycleOwner, newObserver<ArrayList<UserReferral>>({ response ->
                if (response.isEmpty() == true) {
                    binding.noReferralsYetTextView.setVisibility(View.VISIBLE)
                } else {
                    binding.noReferralsYetTextView.setVisibility(View.GONE)
                    binding.friendsRecyclerView.setLayoutManager(NpaLinearLayoutManager(context))
                    userReferralsAdapter = UserReferralsAdapter(response, this)
                    binding.friendsRecyclerView.setAdapter(userReferralsAdapter)
                }
            }, {}, false, false, false))
        } else {
            // Reuse path: the new view's RecyclerView needs its own layout manager, then gets the
            // existing adapter, so the list appears without another view model call.
            binding.friendsRecyclerView.setLayoutManager(NpaLinearLayoutManager(context))
            binding.friendsRecyclerView.setAdapter(userReferralsAdapter)
        }
    }

    private fun copyLink() {
        val user: User? = UserSessionManager.getUser()
        // With no session user the clip text is null. The toast below is shown even when no
        // clipboard service was obtained.
        val clip: ClipData = ClipData.newPlainText("text", user?.referralLink)
        val clipboard: ClipboardManager? = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
        }
        Toast.makeText(getContext(), getString(R.string.txt_copied_share_url), Toast.LENGTH_SHORT).show()
    }

    /**
     * Setting up the invite friend functionality.
     */
    private fun inviteFriend() {
        // Shares the referral link as plain text through a chooser; any Throwable from starting it
        // is caught and ignored, so the tap then has no visible effect.
        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        val user: User? = UserSessionManager.getUser()
        val url: String? = user?.referralLink
        intent.putExtra(Intent.EXTRA_TEXT, url)
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.invite_friend_chooser_chooser_title)))
        } catch (ignored: Throwable) {
        }
    }

    private fun normalSetup() {
        val config: Config? = UserSessionManager.getConfig()
        binding.promoImageView.setVisibility(View.GONE)
        binding.inviteFriendBackgroundHolder.setBackgroundResource(R.drawable.no_rect)
        // Arguments are initial credits, additional credits and credits needed for the extra
        // prize, in that order, and must match the placeholders of invite_friend_info_description.
        binding.descriptionTextView.setText(String.format(getString(R.string.invite_friend_info_description), config?.referralInitialCredits, config?.referralAdditionalCredits, config?.referralCreditsNeededForAdditionalPrize))
    }

    private fun setupPromo() {
        val config: Config? = UserSessionManager.getConfig()
        binding.promoImageView.setVisibility(View.VISIBLE)
        // The promo variant sets the background holder's height to 120 and swaps in the promo
        // picture; normalSetup does not touch the height.
        ViewClickBinder.setHeight(binding.inviteFriendBackgroundHolder, 120)
        binding.inviteFriendBackgroundHolder.setBackgroundResource(R.drawable.pic_referral_promo)
        // Five arguments here, each promo value following its base value, and the formatted string
        // is parsed as HTML, unlike the normal description.
        binding.descriptionTextView.setText(Html.fromHtml(String.format(getString(R.string.invite_friend_info_description_promo), config?.referralInitialCredits, config?.referralInitialCreditsPromo, config?.referralAdditionalCredits, config?.referralAdditionalCreditsPromo, config?.referralCreditsNeededForAdditionalPrize)))
    }

    //endregion
    //region Onboarding
    private fun startTutorial() {
        // Step one: the shade, continue button and data explanation are made visible, then
        // animated to full alpha.
        binding.viewShade.setVisibility(View.VISIBLE)
        binding.continueButton.setVisibility(View.VISIBLE)
        binding.dataExplanationTextView.setVisibility(View.VISIBLE)
        binding.viewShade.animate().alpha(1f)
        binding.continueButton.animate().alpha(1f)
        binding.dataExplanationTextView.animate().alpha(1f)
        // The first continue tap moves to step two: the light shade fades out, the deeper shade,
        // copy explanation and share highlighter fade in, and both action buttons get elevation
        // 100 to sit above the overlay views.
        binding.continueButton.setOnClickListener { view ->
            binding.viewShade.animate().alpha(0f)
            binding.viewDeeperShade.setVisibility(View.VISIBLE)
            binding.viewDeeperShade.animate().alpha(1f)
            binding.copyExplanationTextView.setVisibility(View.VISIBLE)
            binding.copyExplanationTextView.animate().alpha(1f)
            binding.shareHighlighter.setVisibility(View.VISIBLE)
            binding.shareHighlighter.animate().alpha(1f)
            binding.copyLinkButton.setElevation(100f)
            binding.shareButton.setElevation(100f)
            // The listener replaces itself, so the second tap ends the tutorial and then clears
            // the listener.
            binding.continueButton.setOnClickListener { v1 ->
                stopTutorial()
                binding.continueButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Hides the tutorial views by visibility only; their alpha values and the buttons' elevation
     * of 100 stay as set.
     */
    private fun stopTutorial() {
        binding.viewDeeperShade.setVisibility(View.GONE)
        binding.copyExplanationTextView.setVisibility(View.GONE)
        binding.shareHighlighter.setVisibility(View.GONE)
        binding.viewShade.setVisibility(View.GONE)
        binding.continueButton.setVisibility(View.GONE)
        binding.dataExplanationTextView.setVisibility(View.GONE)
    }

    //endregion
    //region Adapter Interface
    override fun onUserTapped(userId: String) {
        // Opens the tapped user's profile through fragmentNavigator with R.id.feedFragment and
        // true; nothing happens when fragmentNavigator is null.
        fragmentNavigator?.showUserProfile(R.id.feedFragment, userId, true)
    } //endregion

    companion object {
        /**
         * Takes no arguments, so the fragment is created without a Bundle.
         */
        fun newInstance(): InviteFragment {
            return InviteFragment()
        }
    }
}
