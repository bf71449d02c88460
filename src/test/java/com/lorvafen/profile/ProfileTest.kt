/*
 * Drives the Profile tab of MainActivity under Robolectric against the local backend inherited
 * from AppTest. Each test seeds users, follows and posts into backend first, then starts the
 * activity and asserts on shown views and on the backend's stored records and request log. Screens
 * are reached through helpers that build on each other: toProfile, then toEditProfile, then
 * toSettings, with toFansProfile going on from the followers list. shown and shownView look only
 * inside the newest visible fragment, nested navigation hosts included, so every view lookup
 * targets the screen on top. Each wait is asserted with state(activity) as JUnit's failure
 * message.
 */
package com.lorvafen.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import com.lorvafen.profile.view.CreatePostFragment
import java.io.File
import org.robolectric.shadows.ShadowActivity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.lorvafen.base.view.customviews.TextViewAndEditText
import com.lorvafen.profile.view.ChangeLangAndCurrencyFragment
import com.lorvafen.profile.view.EditProfileFragment
import com.lorvafen.profile.view.FollowersAndFollowingFragment
import com.lorvafen.profile.view.UserProfileFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.profile.view.ProfileFragment
import com.lorvafen.shared.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.AdManager
import unnamed.DeviceIds

/** The profile jobs from the Profile tab, against the local backend. */
class ProfileTest : AppTest() {

    @Test
    fun ownProfileShowsCountsAndPhotoGrid() {
        // The follow pair is stored as (follower, followed), so this seed should give the own
        // profile 1 follower and 0 following.
        val me = me()
        val other = backend.addCompleteUser("other-device")
        backend.profile.follows.add(other.get("id").asString to me.get("id").asString)
        // Two own posts go into the backend before start, so they arrive with the first page of
        // the grid.
        addPosts(me, 2)

        val activity = toProfile()

        val followers = shownView<TextView>(activity, R.id.followersAmountTextView)
        // The profile loads after the tab opens, so the count is waited for rather than read at
        // once.
        assertTrue(state(activity), waitUntil { followers.text.toString() == "1" })
        assertEquals("0", shownView<TextView>(activity, R.id.followingAmountTextView).text.toString())
        assertEquals("Returning User", shownView<TextView>(activity, R.id.nameTextView).text.toString())
        val grid = shownView<RecyclerView>(activity, R.id.photosRecyclerView)
        assertEquals(View.VISIBLE, grid.visibility)
        // Read without a wait: once the followers count has arrived, the grid's first page is
        // expected to be bound as well.
        assertEquals(4, grid.adapter!!.itemCount) // the upload slot, two posts and the paging loader

        // A session update (live coins) keeps the counts the backend gave the session
        assertTrue(state(activity), waitUntil { backend.socket.joined.contains(myId()) })
        // The push waits until the app's socket has joined under the user's id, so the message has
        // a receiver.
        backend.socket.send(myId(), "updateUserCredits", JsonObject().apply {
            addProperty("userCredits", 2000)
            addProperty("earnCredits", 50)
        })
        val credits = shownView<TextView>(activity, R.id.creditsAmountTextView)
        assertTrue(state(activity), waitUntil { credits.text.toString() == "2000" })
        // Still 1 after the credits push: the session update must leave the follower count
        // untouched.
        assertEquals("1", followers.text.toString())
    }

    @Test
    fun theLikesWaitEndsInRefilledLikesAndTheAppStopsAsking() {
        backend.profile.likeWaitMillis = 3_000 // from sign-in, when the backend sees the likes used up
        val me = me().apply { addProperty("likesLeft", 0) }
        val activity = toProfile()

        val likes = shownView<TextView>(activity, R.id.likesAmountTextView)
        // With likesLeft at 0, the app waits out the backend's 3000 ms and then shows the refill
        // of 40 out of 40.
        assertTrue(state(activity), waitUntil { likes.text.toString() == "40/40" })
        assertEquals(40, me.get("likesLeft").asInt)
        // Refilled, the likes wait no more: the app stops asking
        val asked = backend.requests.count { it == "profile/getUserSettings" }
        // Counts the settings requests, lets 1.5 s pass and expects no new one: a refilled user
        // has nothing left to poll for.
        val later = System.currentTimeMillis() + 1_500
        waitUntil { System.currentTimeMillis() > later }
        assertEquals(asked, backend.requests.count { it == "profile/getUserSettings" })
    }

    @Test
    fun scrollingToTheEndOfTheGridLoadsTheNextPage() {
        // Fourteen posts exceed the first page of 12, so a second page is needed.
        addPosts(me(), 14)
        val activity = toProfile()
        val grid = shownView<RecyclerView>(activity, R.id.photosRecyclerView)
        assertTrue(state(activity), waitUntil { grid.adapter?.itemCount == 14 }) // the slot, 12 posts, the loader

        val scroll = shownView<NestedScrollView>(activity, R.id.profileScrollView)
        // Scrolling the NestedScrollView by its child's full height reaches the grid's bottom,
        // which is what triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)

        // The two posts left, after the 12 shown: none skipped
        assertTrue(state(activity), waitUntil { grid.adapter?.itemCount == 16 })
    }

    @Test
    fun watchedVideoTakesTheWaitOffTheNextPost() {
        // Allowing a video for the post, combined with a post made just now, makes the upload slot
        // offer a video instead of an upload.
        val me = me().apply { addProperty("canWatchVideoForPost", true) }
        addPosts(me, 1)
        // A last post timestamped now puts the user inside the wait between posts.
        backend.profile.lastPostAt[me.get("id").asString] = System.currentTimeMillis()
        // The ready check holds the tab tap until an ad can actually be shown, otherwise the video
        // offer would have nothing to play.
        val activity = toProfile { AdManager.isInterstitialOrVideoRewardReady() }
        val grid = shownView<RecyclerView>(activity, R.id.photosRecyclerView)
        assertTrue(state(activity), waitUntil { grid.findViewHolderForAdapterPosition(0) != null })

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the slot: watch a video
        // Tapping the slot raises a confirmation dialog; its okay button starts the ad.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnOkay).performClick()
        assertTrue(state(activity), waitUntil { shownText(activity.window.decorView, "Close") != null })
        shownText(activity.window.decorView, "Close")!!.performClick() // the ad watched to its end

        // After the ad, the app reports the watched video, and the backend then clears the user's
        // last post time, which removes the wait.
        assertTrue(state(activity), waitUntil { backend.requests.contains("profile/checkCycleAds") })
        assertTrue(backend.profile.lastPostAt[me.get("id").asString] == null)
    }

    @Test
    fun newPostFromTheGalleryIsCroppedTaggedAndUploaded() {
        me()
        // CAMERA is granted up front, so no permission request stands between the photo source
        // dialog and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = toProfile()
        val addFirst = shownView<View>(activity, R.id.addFirstPhotoHolder)
        // The add-first-photo holder is only waited for, not assumed, since the empty grid shows
        // after the profile has loaded.
        assertTrue(state(activity), waitUntil { addFirst.isShown })

        addFirst.performClick()
        // The positive button of the source dialog is the gallery; pickPhoto then answers the
        // picker's ACTION_PICK.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE) // gallery
        pickPhoto(activity)
        assertTrue(state(activity), waitUntil { shown(activity) is CreatePostFragment })

        shownView<View>(activity, R.id.cropButton).performClick()
        shownView<EditText>(activity, R.id.descriptionEditText).setText("Sunset at the lake")
        val tags = shownView<EditText>(activity, R.id.hashTagsEditText)
        fun add(tag: String) {
            tags.setText(tag)
            Thread.sleep(500) // the add button takes one tap in 500 ms
            shownView<View>(activity, R.id.addButton).performClick()
        }
        // After each of the four tags the field is cleared and set again, so every tag passes
        // through the add button.
        listOf("sea", "sand", "sky", "sun").forEach { add(it) }
        // The fourth tag locks the field: it no longer accepts text input.
        assertFalse(tags.onCheckIsTextEditor())
        // Removing the tags opens the field again that the fourth tag locked
        shownView<View>(activity, R.id.removeHashtagsTextView).performClick()
        // Removal asks for confirmation; the positive button clears all four tags.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(state(activity), waitUntil { tags.onCheckIsTextEditor() })
        // Only this tag survives, so the saved post must carry exactly [sunset], proving the
        // removal cleared the earlier four.
        add("sunset")
        shownView<View>(activity, R.id.saveButton).performClick()

        // Recomputed on every call, so each wait sees the backend's current post list filtered to
        // the own user.
        val mine = { backend.profile.posts.filter { it.get("userId").asString == myId() } }
        assertTrue(state(activity), waitUntil { mine().isNotEmpty() })
        // single() fails on zero or more than one post, so a double save would fail here.
        val post = mine().single()
        assertEquals("Sunset at the lake", post.get("description").asString)
        assertEquals(listOf("sunset"), post.getAsJsonArray("tags").map { it.asString })
        // The photo is stored with the backend under the name its URL gives
        assertTrue(backend.profile.uploads.keys.any { post.get("photoUrl").asString.endsWith("/$it") })
        // After saving, the flow returns to the profile.
        assertTrue(state(activity), waitUntil { shown(activity) is ProfileFragment })
    }

    @Test
    fun newProfilePhotoIsCroppedAndUploaded() {
        me()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = toEditProfile()

        // The profile photo reuses the post flow: the same source dialog, the gallery picker and
        // CreatePostFragment for the crop.
        shownView<View>(activity, R.id.changePictureTextView).performClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE) // gallery
        pickPhoto(activity)
        assertTrue(state(activity), waitUntil { shown(activity) is CreatePostFragment })
        shownView<View>(activity, R.id.cropButton).performClick()
        shownView<View>(activity, R.id.saveButton).performClick()

        // The device's record is the backend's own object, so its photo field changes in place
        // once the upload finishes.
        val user = backend.usersByDevice[deviceId()]!!
        assertTrue(state(activity), waitUntil { user.get("photo").asString.isNotEmpty() })
        assertTrue(backend.profile.uploads.keys.any { user.get("photo").asString.endsWith("/$it") })
        // Saving the photo returns to the edit screen rather than to the profile.
        assertTrue(state(activity), waitUntil { shown(activity) is EditProfileFragment })
    }

    @Test
    fun aRecentPostShowsTheCountdownToTheNextOne() {
        val me = me()
        addPosts(me, 1)
        // The last post was an hour ago.
        backend.profile.lastPostAt[me.get("id").asString] = System.currentTimeMillis() - 60 * 60 * 1000L
        val activity = toProfile()
        val grid = shownView<RecyclerView>(activity, R.id.photosRecyclerView)
        assertTrue(state(activity), waitUntil { grid.findViewHolderForAdapterPosition(0) != null })

        val timer = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.timerTextView)
        // The regex accepts 3:00:00 or 2:59:ss, which implies a four hour wait between posts: 4 h
        // minus the 1 h already passed leaves 3:00:00, and one second later the timer shows
        // 2:59:59.
        assertTrue(state(activity), waitUntil { timer.text.toString().matches(Regex("2:59:\\d\\d|3:00:00")) })
    }

    @Test
    fun editedNameIsSaved() {
        me()
        val activity = toEditProfile()

        // nickNameField is a TextViewAndEditText, and its text property is set directly instead of
        // typing into it.
        shownView<TextViewAndEditText>(activity, R.id.nickNameField).text = "Ann Lee"
        shownView<View>(activity, R.id.saveButton).performClick()

        // Saving returns to ProfileFragment; the backend record and then the header should carry
        // the new name.
        assertTrue(state(activity), waitUntil { shown(activity) is ProfileFragment })
        assertEquals("Ann Lee", backend.usersByDevice[deviceId()]!!.get("name").asString)
        val name = shownView<TextView>(activity, R.id.nameTextView)
        assertTrue(state(activity), waitUntil { name.text.toString() == "Ann Lee" })
    }

    @Test
    fun currencyChangeIsSavedAndTheLanguageKept() {
        me()
        val activity = toSettings()

        // The middle option is expected to be EUR; the language should keep its stored value.
        shownView<View>(activity, R.id.centerOptionTextView).performClick()
        shownView<View>(activity, R.id.saveButton).performClick()

        // Saving the settings returns to the edit screen.
        assertTrue(state(activity), waitUntil { shown(activity) is EditProfileFragment })
        val user = backend.usersByDevice[deviceId()]!!
        assertEquals("EUR", user.get("currency").asString)
        assertEquals("en", user.get("language").asString)
    }

    @Test
    fun deletingTheAccountRemovesTheUser() {
        val id = me().get("id").asString
        val activity = toSettings()

        shownView<View>(activity, R.id.deleteButton).performClick()
        // Deletion asks for confirmation first.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        // The user must be gone from both backend maps, the one keyed by id and the one keyed by
        // device.
        assertTrue(state(activity), waitUntil { backend.users[id] == null })
        assertTrue(backend.usersByDevice[deviceId()] == null)
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        me()
        val activity = toSettings()

        // nextStartedActivity takes the next intent the activity started, so each tap is checked
        // against its own page address.
        shownView<View>(activity, R.id.termsAndConditionsButton).performClick()
        assertEquals("https://terms.example/general-terms-and-conditions.pdf", shadowOf(activity).nextStartedActivity.dataString)
        shownView<View>(activity, R.id.privacyPolicyButton).performClick()
        assertEquals("https://privacy.example/privacy-policy-plain.html", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun followersListShowsWhoFollows() {
        val me = me()
        // The username is set so the followers list has a known text to show.
        val fan = backend.addCompleteUser("fan-device").apply { addProperty("username", "fan") }
        backend.profile.follows.add(fan.get("id").asString to me.get("id").asString)
        val activity = toProfile()
        val followers = shownView<TextView>(activity, R.id.followersAmountTextView)
        assertTrue(state(activity), waitUntil { followers.text.toString() == "1" })

        followers.performClick()

        assertTrue(state(activity), waitUntil { shown(activity) is FollowersAndFollowingFragment })
        // texts gathers only shown text views, so a hidden row would not count.
        assertTrue(state(activity), waitUntil { texts(shown(activity)!!.requireView()).contains("fan") })
    }

    @Test
    fun anotherUsersProfileOpensFromTheListAndIsFollowed() {
        val activity = toFansProfile()

        // The fan's display name, set in toFansProfile, must appear on the opened profile.
        assertTrue(texts(shown(activity)!!.requireView()).contains("Fan Person"))
        shownView<View>(activity, R.id.followingButton).performClick()

        assertTrue(state(activity), waitUntil { backend.profile.follows.contains(myId() to fanId()) })
        // Following uses up one of the 20 follows that toFansProfile saw as 20/20, leaving 19.
        assertEquals(19, backend.user(myId()).get("followsLeft").asInt)
        val button = shownView<TextView>(activity, R.id.followingButton)
        // The button's label switches to the following string once the backend has accepted the
        // follow.
        assertTrue(state(activity), waitUntil { button.text.toString() == activity.getString(R.string.following) })
    }

    @Test
    fun blockingAnotherUserRestartsTheMainScreen() {
        val activity = toFansProfile()

        // The side menu opens a platform AlertDialog with a list of options.
        shownView<View>(activity, R.id.sideMenu).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val options = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        options.listView.performItemClick(null, 1, 1) // block

        assertTrue(state(activity), waitUntil { backend.profile.blocked.contains(myId() to fanId()) })
        // The block confirmation is a new dialog, so the wait is for any dialog other than the
        // options list before tapping its positive button.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() !== options })
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Blocking ends with MainActivity started anew.
        assertTrue(state(activity), waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    }

    /**
     * The fan is the user registered under "fan-device"; the !! throws if no such user exists.
     */
    private fun fanId() = backend.usersByDevice["fan-device"]!!.get("id").asString

    /** A fan's profile, opened from the list of my followers. */
    private fun toFansProfile(): MainActivity {
        // The fan follows the own user, so the fan shows up in the own followers list.
        val me = me()
        val fan = backend.addCompleteUser("fan-device").apply { addProperty("username", "fan"); addProperty("name", "Fan Person") }
        backend.profile.follows.add(fan.get("id").asString to me.get("id").asString)
        val activity = toProfile()
        val followers = shownView<TextView>(activity, R.id.followersAmountTextView)
        assertTrue(state(activity), waitUntil { followers.text.toString() == "1" })
        // Before any follow the own user has all 20 follows left, which the follow test counts
        // down from.
        assertEquals("20/20", shownView<TextView>(activity, R.id.followsAmountTextView).text.toString())
        followers.performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is FollowersAndFollowingFragment })
        val list = shownView<RecyclerView>(activity, R.id.personRecyclerView)
        assertTrue(state(activity), waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The first row is the only follower, the fan.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is UserProfileFragment })
        // Both conditions must hold together before the follow button is tapped.
        assertTrue(state(activity), waitUntil { shownView<View>(activity, R.id.followingButton).isShown && !covered(shown(activity)!!.requireView()) })
        return activity
    }

    private fun myId() = backend.usersByDevice[deviceId()]!!.get("id").asString

    /** The gallery hands over a picture of the app's files. */
    private fun pickPhoto(activity: MainActivity) {
        // Filled inside the wait's lambda, so the result is kept outside it.
        var pick: ShadowActivity.IntentForResult? = null
        assertTrue(state(activity), waitUntil {
            // nextStartedActivityForResult removes each intent it returns; the sequence drains
            // them until null and keeps the first ACTION_PICK, dropping any other started intents
            // along the way.
            pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_PICK }
            pick != null
        })
        // The picked photo comes back as a file URI with RESULT_OK, which is what a gallery
        // returns.
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile())))
    }

    /** A picture in the app's files, as the gallery would hand it over. */
    private fun photoFile(): File {
        // The same file is written again on each call, a 40 by 30 bitmap compressed to JPEG at
        // quality 90.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "picked.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * The backend keys users by this device id, so it links the app's session to its backend
     * record.
     */
    private fun deviceId() = DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())

    /**
     * Depth-first over the view tree, keeping only shown TextViews; isShown also fails under a
     * hidden parent, so hidden subtrees add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun tapDialogButton(which: Int) {
        // The platform and the AppCompat AlertDialog are distinct classes, so each gets its own
        // branch; any other dialog type gets no tap.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        }
    }

    private fun toEditProfile(): MainActivity {
        // The edit screen is opened from the profile.
        val activity = toProfile()
        shownView<View>(activity, R.id.editProfileButton).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is EditProfileFragment })
        return activity
    }

    private fun toSettings(): MainActivity {
        // The settings screen is opened from the edit screen, so it lies two steps beyond the
        // profile.
        val activity = toEditProfile()
        shownView<View>(activity, R.id.settingsButton).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is ChangeLangAndCurrencyFragment })
        return activity
    }

    /**
     * Registers the own user under this device's id and returns the backend record that tests go
     * on to change.
     */
    private fun me(): JsonObject = backend.addCompleteUser(deviceId())

    /**
     * Each post is inserted at index 0, so the last one added lies first; with count 2 the list
     * order is ids ending -1, then -0.
     */
    private fun addPosts(user: JsonObject, count: Int) {
        repeat(count) { i ->
            backend.profile.posts.add(0, JsonObject().apply {
                addProperty("id", "p-${user.get("id").asString}-$i")
                addProperty("userId", user.get("id").asString)
                addProperty("photoUrl", "https://pictures.example/$i.jpg")
            })
        }
    }

    /**
     * Returns the first shown TextView with exactly this text, depth-first; a hidden view stops
     * the search of its subtree at once.
     */
    private fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * ready defaults to true; the tab is tapped only once the splash has finished and ready holds,
     * and the failure message also names the shown fragment.
     */
    private fun toProfile(ready: () -> Boolean = { true }): MainActivity {
        val activity = start()
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize && ready() })
        activity.findViewById<View>(R.id.fifthTabImageView).performClick()
        assertTrue(state(activity) + " " + shown(activity), waitUntil { shown(activity) is ProfileFragment })
        return activity
    }

    /** The newest fragment the user sees, inside the tabs' navigation hosts too. */
    private fun shown(activity: MainActivity): Fragment? {
        // Takes the last shown fragment of a manager and descends into its children; if none of
        // them shows, that fragment itself is the answer.
        fun deepest(fragments: List<Fragment>): Fragment? {
            val top = fragments.lastOrNull { it.view?.isShown == true } ?: return null
            return deepest(top.childFragmentManager.fragments) ?: top
        }
        // Returns null when no fragment of the activity shows.
        return deepest(activity.supportFragmentManager.fragments)
    }

    /**
     * The !! throws when no fragment shows.
     */
    private fun <T : View> shownView(activity: MainActivity, id: Int): T = shown(activity)!!.requireView().findViewById(id)
}
