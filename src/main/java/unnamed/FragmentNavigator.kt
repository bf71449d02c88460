/*
 * Turns each navigation request into one fragment transaction: a show method builds a new fragment
 * through that fragment's own factory, replaces whatever sits in the given container with it, and
 * optionally records the change on the back stack. The transaction tag and the back stack entry
 * name are both the fragment class's simple name, so a later lookup by tag or pop by name finds
 * the newest screen of that class. Every transaction is committed with commitAllowingStateLoss,
 * which schedules it rather than running it at once and does not throw when the activity state was
 * already saved. navigateToLink is the one entry point that parses its input; it reduces a link to
 * a post id and hands off to showPost.
 */
package unnamed

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorvafen.chat.view.AllChatRequestsFragment
import com.lorvafen.chat.view.ChatFragment
import com.lorvafen.chat.view.ChatImageConfirmationFragment
import com.lorvafen.chat.view.ChatImageFragment
import com.lorvafen.chat.view.ChatIntroFragment
import com.lorvafen.exchange.view.ExchangeFragment
import com.lorvafen.exchange.view.TransactionDetailsFragment
import com.lorvafen.exchange.view.WithdrawFragment
import com.lorvafen.feed.view.FeedFragment
import com.lorvafen.feed.view.LikesFragment
import com.lorvafen.feed.view.PostFragment
import com.lorvafen.feed.view.TutorialPostFragment
import com.lorvafen.invitefriend.view.InviteFragment
import com.lorvafen.profile.view.ChangeLangAndCurrencyFragment
import com.lorvafen.profile.view.CreatePostFragment
import com.lorvafen.profile.view.EditProfileFragment
import com.lorvafen.profile.view.FollowersAndFollowingFragment
import com.lorvafen.profile.view.UserProfileFragment
import com.lorvafen.shared.view.NotificationsFragment
import com.lorvafen.splash.view.MaintenanceFragment
import com.lorvafen.splash.view.SignInDetailsFragment
import com.lorvafen.splash.view.SplashFragment
import com.lorvafen.splash.view.login.CreateAccountFragment
import com.lorvafen.splash.view.login.IntroductionFragment
import com.lorvafen.splash.view.login.LoginFragment
import com.lorvafen.splash.view.login.PairingBranchFragment
import com.lorvafen.splash.view.login.PairingFragment
import com.lorvafen.splash.view.login.VerifyAccountCodeFragment

/**
 * Holds the manager that every show method uses except showChatImageConfirmation and
 * showChatImage, which take their own manager as a parameter that shadows this property.
 */
class FragmentNavigator(val fragmentManager: FragmentManager) {

    fun showSignInDetails(
        container: Int,
        addToBackStack: Boolean
    ) {
        // The class simple name serves both as the fragment tag and as the back stack entry name;
        // the same pattern repeats in every method below, so opening one screen twice stacks two
        // entries with the same name.
        val tag = SignInDetailsFragment::class.java.simpleName
        // commitAllowingStateLoss lets the transaction go through even after onSaveInstanceState,
        // at the cost that it can be lost if the activity is later restored from that saved state.
        fragmentManager.beginTransaction().apply {
            replace(
                container,
                SignInDetailsFragment.createFragment(),
                tag
            )
            // With addToBackStack false the replaced fragment is removed for good and Back will
            // not return to it; with true, popping this entry puts the previous fragment back in
            // the container.
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showSplash(container: Int, addToBackStack: Boolean) {
        val tag = SplashFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, SplashFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showFeed(
        container: Int,
        tag: String,
        type: Int,
        addToBackStack: Boolean
    ) {
        // The caller's tag argument is only data for FeedFragment.newTagFeed; the transaction
        // itself is tagged with the class name, the same name showProfilePost uses.
        val feedTag = FeedFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, FeedFragment.newTagFeed(tag, type), feedTag)
            if (addToBackStack) addToBackStack(feedTag)
        }.commitAllowingStateLoss()
    }

    fun showTransactionDetails(container: Int, addToBackStack: Boolean) {
        val tag = TransactionDetailsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, TransactionDetailsFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * addToBackStack defaults to true here, unlike the methods that require it.
     */
    fun showTutorialPost(container: Int, postId: String, addToBackStack: Boolean = true) {
        val tag = TutorialPostFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, TutorialPostFragment.newInstance(postId), tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }.commitAllowingStateLoss()
    }

    fun showUserProfile(
        container: Int,
        userId: String?,
        addToBackStack: Boolean = true,
        openMyProfile: Boolean = false
    ) {
        // Opens a profile only for a non-null id that differs from the signed-in user's id. For
        // example, userId "u7" with session user "u7" commits nothing and shows no screen. Any
        // non-null id passes when UserSessionManager.user is null, because user?.id is then null.
        // The skipped case returns silently, with no error for the caller.
        if (userId != UserSessionManager.user?.id && userId != null) {
            val tag = UserProfileFragment::class.java.simpleName
            fragmentManager.beginTransaction().apply {
                // openMyProfile is not checked here; it only travels to the fragment through its
                // factory.
                replace(container, UserProfileFragment.newInstance(userId, openMyProfile), tag)
                if (addToBackStack) addToBackStack(tag)
            }.commitAllowingStateLoss()
        }
    }

    fun showVerifyAccountCode(
        container: Int,
        addToBackStack: Boolean,
        email: String,
        isLostPassword: Boolean
    ) {
        val tag = VerifyAccountCodeFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            // The email and lost-password flag reach the screen only through newInstance; this
            // method does not inspect them.
            replace(container, VerifyAccountCodeFragment.newInstance(email, isLostPassword), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showWithdraw(container: Int, addToBackStack: Boolean) {
        val tag = WithdrawFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, WithdrawFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showAllChatRequests(container: Int, addToBackStack: Boolean) {
        val tag = AllChatRequestsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            // TRANSIT_FRAGMENT_OPEN asks the manager for its standard open animation. Only this
            // method, showChat, showChatIntro, showInvite and showNotifications set a transition;
            // the other screens switch without one.
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(container, AllChatRequestsFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showChangeLangAndCurrency(container: Int, addToBackStack: Boolean) {
        val tag = ChangeLangAndCurrencyFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, ChangeLangAndCurrencyFragment.createFragment(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showChat(container: Int, addToBackStack: Boolean) {
        val tag = ChatFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(container, ChatFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * Places the fragment through the fragmentManager parameter, not the class property, so the
     * caller decides which manager hosts the confirmation screen.
     */
    fun showChatImageConfirmation(
        bitmap: Bitmap,
        container: Int,
        addToBackStack: Boolean,
        fragmentManager: FragmentManager,
        chatImageConfirmationListener: ChatImageConfirmationListener
    ) {
        val tag = ChatImageConfirmationFragment::class.java.simpleName
        // The instance is kept in a local so the listener can be set on exactly the fragment that
        // was handed to replace.
        val chatImageConfirmationFragment =
            ChatImageConfirmationFragment.newInstance(bitmap)
        fragmentManager.beginTransaction().apply {
            replace(container, chatImageConfirmationFragment, tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }.commitAllowingStateLoss()
        // The listener is assigned after the commit has been scheduled. It is set as a field on
        // this instance and is not passed through newInstance, which receives only the bitmap.
        chatImageConfirmationFragment.chatImageConfirmationListener = chatImageConfirmationListener
    }

    /**
     * Like showChatImageConfirmation, this method uses the fragmentManager passed in rather than
     * the navigator's own.
     */
    fun showChatImage(
        photoUrl: String,
        container: Int,
        addToBackStack: Boolean,
        fragmentManager: FragmentManager
    ) {
        val tag = ChatImageFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, ChatImageFragment.newInstance(photoUrl), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showChatIntro(container: Int, addToBackStack: Boolean) {
        val tag = ChatIntroFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(container, ChatIntroFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * A bare call adds to the back stack and allows email; isEmailAllowed is only forwarded to the
     * fragment factory.
     */
    fun showCreateAccount(
        container: Int,
        addToBackStack: Boolean = true,
        isEmailAllowed: Boolean = true
    ) {
        val tag = CreateAccountFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, CreateAccountFragment.newInstance(isEmailAllowed), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showCreatePost(
        postType: Int,
        container: Int,
        addToBackStack: Boolean
    ) {
        val tag = CreatePostFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, CreatePostFragment.newInstance(postType), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showEditProfile(container: Int, addToBackStack: Boolean) {
        val tag = EditProfileFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, EditProfileFragment.create(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showExchange(container: Int, addToBackStack: Boolean) {
        val tag = ExchangeFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, ExchangeFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * userId, isFollowers and openMyProfile are forwarded unchanged. By default the screen goes on
     * the back stack and openMyProfile is false.
     */
    fun showFollowersAndFollowing(
        container: Int,
        userId: String,
        isFollowers: Boolean,
        addToBackStack: Boolean = true,
        openMyProfile: Boolean = false
    ) {
        val tag = FollowersAndFollowingFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(
                container,
                FollowersAndFollowingFragment.newInstance(userId, isFollowers, openMyProfile),
                tag
            )
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * isVerificationFailed has no default and is passed straight to
     * IntroductionFragment.newInstance.
     */
    fun showIntroduction(container: Int, addToBackStack: Boolean, isVerificationFailed: Boolean) {
        val tag = IntroductionFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, IntroductionFragment.newInstance(isVerificationFailed), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showInvite(container: Int, addToBackStack: Boolean) {
        val tag = InviteFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(container, InviteFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * isPublic defaults to false and, with postId, goes only to LikesFragment.newInstance.
     */
    fun showLikes(
        container: Int,
        postId: String,
        addToBackStack: Boolean = true,
        isPublic: Boolean = false
    ) {
        val tag = LikesFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, LikesFragment.newInstance(postId, isPublic), tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * isInitialOpening and isFromCrash both default to false and are passed to
     * LoginFragment.newInstance in that order. addToBackStack defaults to true.
     */
    fun showLogin(
        container: Int,
        addToBackStack: Boolean = true,
        isInitialOpening: Boolean = false,
        isFromCrash: Boolean = false
    ) {
        val tag = LoginFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, LoginFragment.newInstance(isInitialOpening, isFromCrash), tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }.commitAllowingStateLoss()
    }

    fun showMaintenance(container: Int, addToBackStack: Boolean) {
        val tag = MaintenanceFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, MaintenanceFragment.create(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showNotifications(container: Int, addToBackStack: Boolean) {
        val tag = NotificationsFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(container, NotificationsFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun showPairing(container: Int, addToBackStack: Boolean) {
        val tag = PairingFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, PairingFragment.newInstance(), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * username and password are handed unchanged to the fragment factory; this method neither
     * checks nor keeps them.
     */
    fun showPairingBranch(
        username: String,
        password: String,
        container: Int,
        addToBackStack: Boolean
    ) {
        val tag = PairingBranchFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, PairingBranchFragment.newInstance(username, password), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * addToBackStack controls only the transaction. The other five arguments go to
     * PostFragment.newInstance, in a different order from this signature, where addToBackStack
     * sits between countView and isTelegramFlow.
     */
    fun showPost(
        container: Int,
        postId: String,
        openShare: Boolean = false,
        countView: Boolean = true,
        addToBackStack: Boolean = true,
        isTelegramFlow: Boolean = false,
        isDeletedPost: Boolean = false
    ) {
        val tag = PostFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(
                container,
                PostFragment.newInstance(
                    postId,
                    openShare,
                    countView,
                    isTelegramFlow,
                    isDeletedPost
                ),
                tag
            )
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * Shares the FeedFragment class-name tag with showFeed, so a lookup or pop by that name cannot
     * tell a profile feed from a tag feed. from may be null and is forwarded as is.
     */
    fun showProfilePost(container: Int, profileId: String, postId: String, from: String?, addToBackStack: Boolean) {
        val tag = FeedFragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(container, FeedFragment.newProfileFeed(profileId, postId, from), tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    /**
     * Opens the post a shared link points to (its last path segment is the post id); the flags
     * go to showPost.
     */
    fun navigateToLink(
        container: Int,
        link: String,
        openShare: Boolean,
        countView: Boolean,
        addToBackStack: Boolean,
        isTelegramFlow: Boolean
    ) {
        // The query string goes first, then trailing slashes, then everything up to the last
        // slash: "x/p/abc123/?s=1" becomes "x/p/abc123/", then "x/p/abc123", then "abc123". A link
        // with no slash yields its whole text before any "?".
        val postId = link.substringBefore("?").trimEnd('/').substringAfterLast("/")
        // isDeletedPost is not passed, so showPost's default of false applies to every linked
        // post.
        showPost(container, postId, openShare, countView, addToBackStack, isTelegramFlow)
    }
}
