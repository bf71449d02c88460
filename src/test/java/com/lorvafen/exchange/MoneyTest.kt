/*
 * Robolectric UI tests drive MainActivity through the Profile, Exchange, Withdraw,
 * transaction-details and Invite screens against the local backend from AppTest, then check both
 * the views and the backend's records. Each test first seeds the backend with this device's user
 * through me(), plus any withdrawals or referrals it needs. It then navigates with helpers that
 * build on one another: toMainTabs, toExchange, toWithdraw, toDetails. Views are looked up only
 * inside the deepest visible fragment, and asynchronous results are polled with waitUntil, with
 * state(activity) as the assertion message.
 */
package com.lorvafen.exchange

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.exchange.view.ExchangeFragment
import com.lorvafen.exchange.view.TransactionDetailsFragment
import com.lorvafen.exchange.view.WithdrawFragment
import com.lorvafen.invitefriend.view.InviteFragment
import com.lorvafen.profile.view.ProfileFragment
import com.lorvafen.profile.view.UserProfileFragment
import com.lorvafen.shared.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DeviceIds
import unnamed.UserSessionManager

/** Money and friends from the Profile tab and the toolbar, against the local backend. */
@Config(qualifiers = "w411dp-h891dp") // a tall phone: the transactions list sits below the withdraw form
class MoneyTest : AppTest() {

    @Test
    fun coinsAreExchangedToMoneyInWholeCents() {
        // With 250 coins the max offered is 200, which converts to 0.02 (2 cents) and leaves 50
        // coins, as the asserts below check.
        me().addProperty("credits", 250)
        val activity = toExchange()

        shownView<View>(activity, R.id.maxButton).performClick()
        assertEquals("200", shownView<TextView>(activity, R.id.initialAmountCoinsTextView).text.toString())
        shownView<View>(activity, R.id.convertButton).performClick()

        // The backend's record for this device is read directly and polled until the conversion
        // lands.
        val user = backend.usersByDevice[deviceId()]!!
        assertTrue(state(activity), waitUntil { user.get("credits").asLong == 50L })
        assertEquals("0.02", user.get("userBalance").asString)
        // The toolbar shows the new balance in its own place, and the likes count stays
        assertTrue(state(activity), waitUntil { shownView<TextView>(activity, R.id.balanceTextView).text.toString() == "$0.02" })
        assertTrue(shownView<TextView>(activity, R.id.likesCountTextView).text.contains("/"))
    }

    @Test
    fun latestWithdrawalsStripShowsOnlyPaidOnes() {
        me()
        val winner = backend.addCompleteUser("winner-device").apply { addProperty("name", "Bo Winner") }
        // Both withdrawals belong to one winner but only the second is paid, so the strip must
        // show one row with the paid record's name.
        backend.profile.withdrawals.add(withdrawal(winner, "w2", "9.00", pending = true).apply { addProperty("winnerName", "Still Waiting") })
        backend.profile.withdrawals.add(withdrawal(winner, "w1", "4.00", pending = false).apply { addProperty("winnerName", "Bo Winner") })
        val activity = toExchange()

        val strip = shownView<RecyclerView>(activity, R.id.withdrawsRecyclerView)
        // Rows are laid out asynchronously, so the first view holder has to exist before the item
        // count and texts are read.
        assertTrue(state(activity), waitUntil { strip.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, strip.adapter!!.itemCount)
        assertTrue(texts(strip).contains("Bo Winner"))
    }

    @Test
    fun withdrawalGoesToTheProviderAndLeavesTheRestOfTheBalance() {
        me().addProperty("userBalance", "5.00")
        val activity = toWithdraw()
        // The default provider's minimum, as the backend sends it
        val minimum = shownView<TextView>(activity, R.id.minimumWithdrawAmount)
        assertTrue(state(activity), waitUntil { minimum.text.toString() == "The minimum withdrawal amount is 1.00 USD." })

        shownView<EditText>(activity, R.id.emailEditText).setText("ann@example.com")
        val amount = shownView<EditText>(activity, R.id.amountEditText)
        amount.setText("2.009") // a third decimal is cut off
        assertEquals("2.00", amount.text.toString())
        // The withdraw button opens a confirmation dialog, and its positive button sends the
        // request.
        shownView<View>(activity, R.id.withdrawButton).performClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertTrue(state(activity), waitUntil { backend.profile.withdrawals.size == 1 })
        val withdrawal = backend.profile.withdrawals.single()
        assertEquals("2.00", withdrawal.get("amount").asString)
        assertEquals("ann@example.com", withdrawal.get("email").asString)
        // A 5.00 balance minus the 2.00 sent leaves 3.00 on the backend user.
        assertEquals("3.00", backend.usersByDevice[deviceId()]!!.get("userBalance").asString)
    }

    @Test
    fun withdrawalAboveTheBalanceIsNotSent() {
        me().addProperty("userBalance", "1.00")
        val activity = toWithdraw()

        shownView<EditText>(activity, R.id.emailEditText).setText("ann@example.com")
        shownView<EditText>(activity, R.id.amountEditText).setText("5")
        shownView<View>(activity, R.id.withdrawButton).performClick()

        // The balance check happens in the app: a dialog with the not-enough-money text shows, and
        // the backend receives no withdrawal.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(activity.getString(R.string.not_enough_money)))
        assertTrue(backend.profile.withdrawals.isEmpty())
    }

    @Test
    fun myTransactionsListAndOpenTheirDetails() {
        val me = me()
        backend.profile.withdrawals.add(withdrawal(me, "w1", "1.50", pending = true))
        // The row's state icon is checked before the row is clicked, while the row is still on
        // screen.
        val activity = toDetails { row ->
            val state = row.findViewById<ImageView>(R.id.transactionStateImageView)
            assertEquals(R.drawable.my_transaction_pending_bg, shadowOf(state.drawable).createdFromResId)
        }

        // The details screen shows the seeded withdrawal's amount and email.
        assertTrue(texts(shown(activity)!!.requireView()).containsAll(listOf("1.50", "ann@example.com")))
    }

    @Test
    fun pendingWithdrawalIsCancelledFromItsDetailsAndRefunded() {
        val me = me().apply { addProperty("userBalance", "2.00") }
        backend.profile.withdrawals.add(withdrawal(me, "w1", "1.50", pending = true))
        val activity = toDetails()

        val cancel = shownView<View>(activity, R.id.cancelButton)
        assertTrue(cancel.isShown)
        cancel.performClick()

        assertTrue(state(activity), waitUntil { texts(shown(activity)!!.requireView()).contains("cancelled") })
        // The refund adds the cancelled 1.50 to the 2.00 balance, giving 3.50, first on the
        // backend and then in the session's user.
        assertEquals("3.50", me.get("userBalance").asString)
        assertTrue(state(activity), waitUntil { UserSessionManager.user?.userBalanceWithCurrency == "$3.50" })
        assertEquals(View.GONE, cancel.visibility) // a processed withdrawal offers no cancel
    }

    @Test
    fun inviteLinkIsCopiedAndShared() {
        val me = me()
        val activity = toMainTabs()

        // The invite icon is found on the activity rather than in the shown fragment.
        activity.findViewById<View>(R.id.inviteFriendIcon).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is InviteFragment })
        assertEquals("Invite a friend and get 100 coins. Get 200 more coins when your friend earns 1000 coins.",
            shownView<TextView>(activity, R.id.descriptionTextView).text.toString())
        shownView<View>(activity, R.id.copyLinkButton).performClick()
        shownView<View>(activity, R.id.shareButton).performClick()

        val link = me.get("referralLink").asString
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Sharing goes through a chooser, and the link is the text of the intent it wraps in
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun myReferralsAreListed() {
        val me = me()
        // A friend who has earned the coins needed: the referrer gets the additional coins
        val friend = backend.addCompleteUser("friend-device").apply { addProperty("name", "Cy Friend"); addProperty("credits", 1000) }
        // Referrals are keyed by the referrer's id and hold the referred users' ids.
        backend.profile.referrals[me.get("id").asString] = mutableListOf(friend.get("id").asString)
        val activity = toMainTabs()
        // This waits for the referrer's coins to reach 200 after the friend's 1000 coins are
        // counted, before the invite screen is opened.
        assertTrue(state(activity), waitUntil { me.get("credits").asLong == 200L })

        activity.findViewById<View>(R.id.inviteFriendIcon).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is InviteFragment })

        val list = shownView<RecyclerView>(activity, R.id.friendsRecyclerView)
        assertTrue(state(activity), waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(list).contains("Cy Friend"))
        // With one referral listed, the empty-state text is hidden.
        assertEquals(View.GONE, shownView<View>(activity, R.id.noReferralsYetTextView).visibility)

        // Clicking the friend's row opens their profile, which must show their name.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is UserProfileFragment })
        assertTrue(state(activity), waitUntil { texts(shown(activity)!!.requireView()).contains("Cy Friend") })
    }

    /**
     * Builds a withdrawal record in the shape the backend keeps. The pending flag sets completed
     * and successful to its opposite, so a record is either pending or paid.
     */
    private fun withdrawal(user: JsonObject, id: String, amount: String, pending: Boolean) = JsonObject().apply {
        addProperty("id", id)
        addProperty("userId", user.get("id").asString)
        // Cents come from dropping the dot, so the amount needs exactly two decimals: "1.50" gives
        // 150 and "9.00" gives 900.
        addProperty("cents", amount.replace(".", "").toLong())
        addProperty("amount", amount)
        addProperty("timestamp", System.currentTimeMillis().toString())
        addProperty("pending", pending)
        addProperty("completed", !pending)
        addProperty("successful", !pending)
        addProperty("email", "ann@example.com")
    }

    /**
     * Adds this device's user to the backend and returns its record, which tests edit before
     * navigating.
     */
    private fun me(): JsonObject = backend.addCompleteUser(deviceId())

    private fun deviceId() = DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())

    private fun toMainTabs(): MainActivity {
        val activity = start()
        // Waits for the splash to finish so the tabs can be used.
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        return activity
    }

    private fun toExchange(): MainActivity {
        val activity = toMainTabs()
        // The fifth tab opens Profile, whose withdraw button leads to Exchange.
        activity.findViewById<View>(R.id.fifthTabImageView).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is ProfileFragment })
        shownView<View>(activity, R.id.withdrawButton).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is ExchangeFragment })
        return activity
    }

    private fun toWithdraw(): MainActivity {
        val activity = toExchange()
        // Profile's and Exchange's withdraw buttons share an id, so without this pause the second
        // tap would fall within 500 ms of the first and be dropped.
        Thread.sleep(600) // one tap per 500 ms on views of one id
        shownView<View>(activity, R.id.withdrawButton).performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is WithdrawFragment })
        // The personal-data explanation shows once per process
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return activity
    }

    /** The details of my first transaction, opened from the withdraw screen's list after checking its row. */
    private fun toDetails(checkRow: (View) -> Unit = {}): MainActivity {
        val activity = toWithdraw()
        val list = shownView<RecyclerView>(activity, R.id.myTransactionsRecyclerView)
        // Waits for exactly one transaction, then for its row's view holder to exist.
        assertTrue(state(activity), waitUntil { list.adapter?.itemCount == 1 })
        assertTrue(state(activity), waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        checkRow(row)
        row.performClick()
        assertTrue(state(activity), waitUntil { shown(activity) is TransactionDetailsFragment })
        return activity
    }

    /**
     * Collects the texts of shown TextViews, EditTexts included, depth first. Because isShown
     * checks ancestors too, a hidden container hides all of its texts.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun tapDialogButton(which: Int) {
        // Only framework and AppCompat AlertDialogs are handled, and any other dialog type gets no
        // click.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        }
    }

    /** The newest fragment the user sees, inside the tabs' navigation hosts too. */
    private fun shown(activity: MainActivity): Fragment? {
        // Takes the last visible fragment at this level and descends into its children. It returns
        // that fragment when none of its children is visible, and returns null when nothing at
        // this level is visible.
        fun deepest(fragments: List<Fragment>): Fragment? {
            val top = fragments.lastOrNull { it.view?.isShown == true } ?: return null
            return deepest(top.childFragmentManager.fragments) ?: top
        }
        return deepest(activity.supportFragmentManager.fragments)
    }

    /**
     * Searching only the shown fragment's view avoids matching an equal id on a screen underneath,
     * such as the two withdraw buttons.
     */
    private fun <T : View> shownView(activity: MainActivity, id: Int): T = shown(activity)!!.requireView().findViewById(id)
}
