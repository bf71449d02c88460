/*
 * Drives the sign-in flows of MainActivity end to end under Robolectric, with each test scripting
 * the local backend inherited from AppTest and then tapping through the real screens. A test
 * usually seeds users or site accounts in backend, starts the activity, and waits with waitUntil
 * for a fragment, dialog or flag before making the next tap. The social sign-in identity and the
 * advertising id are passed to the app as JVM system properties, which forgetIdentity clears after
 * each test. Every assertTrue passes state(activity) as the failure message, so a timeout reports
 * the activity's state.
 */
package com.lorvafen.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.lorvafen.backend.REFERRAL_REWARD
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorvafen.base.view.customviews.TextViewAndEditText
import com.lorvafen.profile.view.CreatePostFragment
import com.lorvafen.splash.view.SignInDetailsFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DeviceIds
import unnamed.ReferralManager
import android.content.pm.PackageInfo
import com.lorvafen.feed.view.PostFragment
import unnamed.UserSessionManager
import java.io.File
import java.util.concurrent.TimeUnit
import android.widget.CheckBox
import android.widget.EditText
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.backend.SiteAccount
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.view.login.CreateAccountFragment
import com.lorvafen.splash.view.login.IntroductionFragment
import com.lorvafen.splash.view.login.LoginFragment
import com.lorvafen.splash.view.login.PairingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in from the introduction screen against the local backend. */
class SignInTest : AppTest() {

    /**
     * System properties are global to the JVM, so an identity left over from one test would sign
     * in the next one.
     */
    @After
    fun forgetIdentity() {
        // These four keys are the ones signInIdentity sets.
        listOf("id", "name", "email", "picture").forEach { System.clearProperty("lorvafen.signin.$it") }
        System.clearProperty("lorvafen.ads.id")
    }

    @Test
    fun facebookLoginLinksTheAccountAndAsksForASiteAccount() {
        val activity = toIntroduction()
        signInIdentity("fb-7")
        System.clearProperty("lorvafen.signin.picture") // the service still gives a picture entry

        // Every social login in these tests ticks this box before tapping the login button.
        view<CheckBox>(activity, R.id.checkBox).isChecked = true
        view<View>(activity, R.id.fbLoginButton).performClick()

        assertTrue(state(activity), waitUntil { front(activity) is CreateAccountFragment })
        // single() fails unless exactly one user exists, so this also proves that the login
        // created one user and no duplicate.
        assertEquals("fb-7", backend.users.values.single().get("externalId").asString)
    }

    @Test
    fun newAccountGetsItsEmailCodeVerifiedThenLogsIn() {
        val activity = toCreateAccount()

        type(activity, R.id.nameInputEditText, "Ann Lee")
        type(activity, R.id.usernameInputEditText, "ann@example.com")
        type(activity, R.id.passwordInputEditText, "secret")
        view<View>(activity, R.id.nextButton).performClick()
        // Both conditions are needed: the account must exist before its code is read below, and
        // the screen must have moved on to code entry.
        assertTrue(state(activity), waitUntil { backend.accounts["ann@example.com"] != null && front(activity) !is CreateAccountFragment })

        // The code is typed one character per field into the six fields, so it must be at least
        // six characters long. For example, "123456" puts "1" in txtCode1 and "6" in txtCode6.
        val code = backend.accounts["ann@example.com"]!!.code
        listOf(R.id.txtCode1, R.id.txtCode2, R.id.txtCode3, R.id.txtCode4, R.id.txtCode5, R.id.txtCode6)
            .forEachIndexed { i, id -> type(activity, id, code[i].toString()) }
        view<View>(activity, R.id.confirmButton).performClick()

        assertTrue(state(activity), waitUntil { front(activity) is LoginFragment })
        // Verification happened on the backend, not just in the UI.
        assertTrue(backend.accounts["ann@example.com"]!!.verified)

        // Its profile is not complete yet: the login leads to the profile completion
        type(activity, R.id.usernameInputEditText, "ann@example.com")
        // The same credentials that were registered above are used here.
        type(activity, R.id.passwordInputEditText, "secret")
        view<View>(activity, R.id.nextButton).performClick()
        assertTrue(state(activity), waitUntil { front(activity) is SignInDetailsFragment })
        // The splash never finalized, so the main tabs were not opened for the incomplete profile.
        assertFalse(activity.splashDidFinalize)
    }

    @Test
    fun emailLoginOfACompleteProfileOpensTheMainTabs() {
        // This user belongs to a different device, so the login has to find it through the site
        // account and not through this device's id.
        val bo = backend.addCompleteUser("another-device")
        backend.accounts["bo@example.com"] = SiteAccount("bo@example.com", "pw", "Bo", "123456")
            .apply { verified = true; userId = bo.get("id").asString }
        val activity = toIntroduction()

        // The alternative login leads to the email form instead of a social login.
        view<View>(activity, R.id.alternativeLogin).performClick()
        assertTrue(state(activity), waitUntil { front(activity) is LoginFragment })
        type(activity, R.id.usernameInputEditText, "bo@example.com")
        type(activity, R.id.passwordInputEditText, "pw")
        view<View>(activity, R.id.nextButton).performClick()

        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        // The feed tab container becomes visible once the main tabs are shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)
    }

    @Test
    fun googleLoginLinksTheAccount() {
        val activity = toIntroduction()
        signInIdentity("google-3")

        view<CheckBox>(activity, R.id.checkBox).isChecked = true
        view<View>(activity, R.id.gmailLoginButton).performClick()
        // This pops the intent that the button started for a result.
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // The same intent is returned as the result data with RESULT_OK, which stands for a
        // finished sign-in.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn)

        assertTrue(state(activity), waitUntil { front(activity) is CreateAccountFragment })
        assertEquals("google-3", backend.users.values.single().get("externalId").asString)
    }

    @Test
    fun socialAccountOfAnotherProfileAsksThenSignsThisDeviceInAsIt() {
        // Another device's complete profile already holds the external id that this device signs
        // in with.
        val other = backend.addCompleteUser("another-device")
        other.addProperty("externalId", "fb-9")
        val activity = toIntroduction()
        signInIdentity("fb-9")

        view<CheckBox>(activity, R.id.checkBox).isChecked = true
        view<View>(activity, R.id.fbLoginButton).performClick()
        // The app asks before switching; the positive button accepts.
        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Accepting starts a new activity, and this device is now mapped to the other profile's
        // id.
        assertTrue(state(activity), waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(other.get("id").asString, backend.usersByDevice[deviceId()]!!.get("id").asString)
    }

    @Test
    fun signingUpWithARegisteredEmailOffersTheLogin() {
        // The account is not marked verified; the email alone makes it count as registered.
        backend.accounts["ann@example.com"] = SiteAccount("ann@example.com", "pw", "Ann", "123456")
        val activity = toCreateAccount()

        type(activity, R.id.nameInputEditText, "Ann Lee")
        type(activity, R.id.usernameInputEditText, "ann@example.com")
        type(activity, R.id.passwordInputEditText, "secret")
        view<View>(activity, R.id.nextButton).performClick()
        // The dialog offers the login; its positive button is tapped next.
        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(state(activity), waitUntil { front(activity) is LoginFragment })
    }

    @Test
    fun profileCompletionOffersAFreeUsernameThenOpensTheMainTabs() {
        // The username "ann" is taken by another profile, so the app has to suggest a free one.
        backend.addCompleteUser("another-device").addProperty("username", "ann")
        // A false isPopulated and an empty username make start() open profile completion for this
        // device's user.
        backend.addCompleteUser(deviceId()).apply {
            addProperty("isPopulated", false)
            addProperty("username", "")
        }
        val activity = start()
        assertTrue(state(activity), waitUntil { front(activity) is SignInDetailsFragment })
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the screen fills its fields after 100 ms

        val nickName = view<TextViewAndEditText>(activity, R.id.nickNameField)
        val userName = view<TextViewAndEditText>(activity, R.id.userNameField)
        nickName.text = "Ann"
        userName.text = "ann"
        view<View>(activity, R.id.leftOptionTextView).performClick()
        view<View>(activity, R.id.signInButton).performClick()
        val suggestion = view<TextView>(activity, R.id.suggestedNicknamesView)
        // The suggestion appears only after the first submit is rejected.
        assertTrue(state(activity), waitUntil { suggestion.isShown })
        // The suggestion is the taken name with "1" appended.
        assertEquals("ann1", suggestion.text.toString())

        // Tapping the suggestion takes it as the username.
        suggestion.performClick()
        Thread.sleep(600) // a button takes one tap per 500 ms
        view<View>(activity, R.id.signInButton).performClick()

        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        val me = backend.usersByDevice[deviceId()]!!
        assertEquals("ann1", me.get("username").asString)
        // The finished profile is also saved with a currency.
        assertEquals("USD", me.get("currency").asString)
        assertTrue(me.get("isPopulated").asBoolean)
    }

    @Test
    fun photoChosenAtSignUpIsUploadedWithTheProfile() {
        backend.addCompleteUser(deviceId()).apply {
            addProperty("isPopulated", false)
            addProperty("username", "")
        }
        // CAMERA is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        assertTrue(state(activity), waitUntil { front(activity) is SignInDetailsFragment })
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the screen fills its fields after 100 ms

        view<View>(activity, R.id.changePictureTextView).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // gallery
        // The variable is set inside the waitUntil lambda so the pick intent can be used after the
        // wait.
        var pick: ShadowActivity.IntentForResult? = null
        assertTrue(state(activity), waitUntil {
            // Each poll drains intents started for a result until none are left and keeps the
            // first ACTION_PICK. Any others are consumed and discarded.
            pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_PICK }
            pick != null
        })
        // A real 40x30 JPEG is written to the app's files dir so that the returned Uri points to
        // an image that can be decoded.
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picked image is opened in CreatePostFragment, where the crop and save buttons are
        // tapped.
        assertTrue(state(activity), waitUntil { front(activity) is CreatePostFragment })
        view<View>(activity, R.id.cropButton).performClick()
        view<View>(activity, R.id.saveButton).performClick()
        // Saving returns to profile completion, and the upload must have reached the backend
        // before the profile is submitted.
        assertTrue(state(activity), waitUntil { front(activity) is SignInDetailsFragment && backend.profile.uploads.isNotEmpty() })

        Thread.sleep(600) // a button takes one tap per 500 ms
        view<TextViewAndEditText>(activity, R.id.nickNameField).text = "Ann"
        view<TextViewAndEditText>(activity, R.id.userNameField).text = "ann"
        view<View>(activity, R.id.leftOptionTextView).performClick()
        view<View>(activity, R.id.signInButton).performClick()

        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        // The submitted profile carries the uploaded photo.
        assertTrue(backend.usersByDevice[deviceId()]!!.get("photo").asString.isNotEmpty())
    }

    @Test
    fun hiddenSkipRestartsIntoProfileCompletion() {
        val activity = toIntroduction()

        // The skip button is tapped three times in a row.
        repeat(3) { view<View>(activity, R.id.skipButton).performClick() }
        // Skipping starts a new activity. A fresh start() of the activity then lands in profile
        // completion.
        assertTrue(state(activity), waitUntil { shadowOf(activity).peekNextStartedActivity() != null })

        val restarted = start()
        assertTrue(state(restarted), waitUntil { front(restarted) is SignInDetailsFragment })
    }

    @Test
    fun foundSiteAccountIsPairedOnConfirmation() {
        // An empty externalId together with foundSiteUserEmail makes start() offer to pair this
        // device with that site account.
        backend.addCompleteUser(deviceId()).apply {
            addProperty("externalId", "")
            addProperty("foundSiteUserEmail", "ann@example.com")
        }
        backend.accounts["ann@example.com"] = SiteAccount("ann@example.com", "pw", "Ann", "123456").apply { verified = true }
        val activity = start()
        assertTrue(state(activity), waitUntil { front(activity) is PairingFragment })
        // The pairing screen names the found account's email.
        assertTrue(view<TextView>(activity, R.id.accountFoundTextView).text.contains("ann@example.com"))

        view<View>(activity, R.id.nextButton).performClick()

        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        // Pairing stores the external id as "site:" followed by the email.
        assertEquals("site:ann@example.com", backend.usersByDevice[deviceId()]!!.get("externalId").asString)
        // A fresh start finalizes straight away, which shows that the pairing was kept.
        val restarted = start()
        assertTrue(state(restarted), waitUntil { restarted.splashDidFinalize })
    }

    @Test
    fun referralLinkCreditsTheReferrerOfANewUser() {
        val referrer = backend.addCompleteUser("another-device")
        // The referrer's id is the last path segment of the invite link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://lorvafen.example/invite/" + referrer.get("id").asString))
        // The session and loaded link parameters are reset so the link is read as on a first
        // launch.
        newProcess()

        val activity = start(link)

        // The wait covers both the setReferrer request reaching the backend and the introduction
        // screen being shown.
        assertTrue(state(activity), waitUntil { backend.requests.contains("splash/setReferrer") && front(activity) is IntroductionFragment })
        // The referrer's list holds exactly one entry, this device's new user.
        assertEquals(listOf(backend.usersByDevice[deviceId()]!!.get("id").asString), backend.profile.referrals[referrer.get("id").asString])
        // The referrer's credits equal exactly one REFERRAL_REWARD.
        assertEquals(REFERRAL_REWARD.toLong(), referrer.get("credits").asLong)
    }

    @Test
    fun pairingLinkPairsTheUserWithTheirAccountInTheOtherApp() {
        // This profile belongs to a device of another app.
        val old = backend.addCompleteUser("other-app-device").apply { addProperty("appName", "Sister") }
        // This device already has a complete user, so the link only adds the pairing.
        backend.addCompleteUser(deviceId())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://lorvafen.example/pair/" + old.get("id").asString))
        newProcess()

        val activity = start(link)

        // The wait ends when this device's user gains a pairId.
        assertTrue(state(activity), waitUntil { backend.usersByDevice[deviceId()]!!.has("pairId") })
        assertEquals(old.get("id").asString, backend.usersByDevice[deviceId()]!!.get("pairId").asString)
        assertTrue(activity.splashDidFinalize)
        // The link does not open PostFragment.
        assertFalse(front(activity) is PostFragment)
    }

    @Test
    fun companionAppUserIsLoggedInWithTheUsernameOfTheAdvertisingId() {
        // This companion profile is found through its advertising id, which the app reads from the
        // property set next.
        backend.addCompleteUser("companion-device").apply { addProperty("adId", "ad-42"); addProperty("username", "ann") }
        System.setProperty("lorvafen.ads.id", "ad-42")
        // The app sees this package as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.appearnings.givvyautoclicker" })
        val activity = start()

        assertTrue(state(activity), waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // The companion profile's username becomes the name of this device's user.
        assertEquals("ann", backend.usersByDevice[deviceId()]!!.get("name").asString)
        // After the restart, that user still has to complete the profile.
        val restarted = start()
        assertTrue(state(restarted), waitUntil { front(restarted) is SignInDetailsFragment })
    }

    /** A new process: nobody is signed in yet and no link is loaded (ReferralManager and the session outlive tests). */
    private fun newProcess() {
        // The session's private user field is set to null on the UserSessionManager object through
        // reflection, so that nobody is signed in.
        UserSessionManager::class.java.getDeclaredField("user").apply { isAccessible = true }.set(UserSessionManager, null)
        // Clearing this flag makes ReferralManager load the next link's parameters again.
        ReferralManager.paramsLoaded = false
    }

    /**
     * Names this device in backend.usersByDevice.
     */
    private fun deviceId() = DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())

    /**
     * Reaches account creation through a social login with a fresh external id, which leaves one
     * linked user behind.
     */
    private fun toCreateAccount(): MainActivity {
        val activity = toIntroduction()
        signInIdentity("fb-8")
        view<CheckBox>(activity, R.id.checkBox).isChecked = true
        view<View>(activity, R.id.fbLoginButton).performClick()
        assertTrue(state(activity), waitUntil { front(activity) is CreateAccountFragment })
        return activity
    }

    /**
     * Starts the activity and waits until the introduction screen is in front.
     */
    private fun toIntroduction(): MainActivity {
        val activity = start()
        assertTrue(state(activity), waitUntil { front(activity) is IntroductionFragment })
        return activity
    }

    /**
     * Sets the identity that the app's social sign-in reads; forgetIdentity removes it.
     */
    private fun signInIdentity(id: String) {
        System.setProperty("lorvafen.signin.id", id)
        System.setProperty("lorvafen.signin.name", "Ann Lee")
        System.setProperty("lorvafen.signin.email", "ann@example.com")
        System.setProperty("lorvafen.signin.picture", "https://pictures.example/ann.png")
    }

    /**
     * Sets the text directly, without simulating key presses.
     */
    private fun type(activity: MainActivity, id: Int, text: String) = view<EditText>(activity, id).setText(text)
}
