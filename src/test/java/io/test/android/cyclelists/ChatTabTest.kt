/*
 * Opens the chat tab (position 5) of ti1 and checks it against both the stored messages and a
 * local PusherStandIn whose port, host and key are set in ApiSettings before any screen opens.
 * chat() and sheet() find the ChatRoomFragment and its dialogs through the tab host's fragment
 * managers. row() lays out a list and finds a row by exact text. likers() reads the stored likes
 * of a message. These helpers let the tests compare the screen with the stored table
 * "chat_messages" under key "tc1", so a test can assert both what the user sees and what was
 * saved.
 */
package io.test.android.cyclelists

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ApiSettings
import io.test.android.R
import io.test.android.confirmations.waitFor
import io.test.android.cycle.startCycleScreens
import io.test.android.cycle.stopCycleScreens
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.testcycles.fragment.ChatRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tester.standin.PusherStandIn
import tester.standin.TesterApiStandIn

// Chat tab: the cycle's messages from the stand-in, a message the realtime channel delivers, sending (nothing
// while the field is empty) with a mention tapped in the tag strip, the announcements sheet's like, and who liked a message (taking back one's own like).
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    private val standIn = TesterApiStandIn()
    private val pusher = PusherStandIn()

    /**
     * The settings are set in init, before any activity launches, so the chat connects to this
     * pusher. The port comes from pusher.start().
     */
    init {
        startCycleScreens(standIn)
        ApiSettings.pusherKey = PusherStandIn.KEY
        ApiSettings.pusherHost = "127.0.0.1"
        ApiSettings.pusherPort = pusher.start()
    }

    /**
     * Only the host is reset; the key and port stay set until the next test's init sets all three
     * again.
     */
    @After
    fun tearDown() {
        stopCycleScreens(standIn)
        pusher.stop()
        ApiSettings.pusherHost = null
    }

    /**
     * single() throws unless exactly one ChatRoomFragment is attached to the tab host.
     */
    private fun TestInvitationDetailsActivity.chat(): View =
        tabHost().childFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().single().requireView()

    /**
     * Returns null when no fragment has the tag or its view is not created yet. A fragment under
     * that tag that is not a DialogFragment makes the cast throw.
     */
    private fun TestInvitationDetailsActivity.sheet(tag: String): View? =
        (tabHost().childFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().single()
            .childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view

    // The list laid out (the pager's page may not be yet) and its row showing [text].
    private fun RecyclerView.row(text: String): View? {
        // Lays out at an exact 1080 × 4000 px so the adapter binds rows even when the pager has
        // not laid out this page.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // A row matches when any TextView anywhere in its view tree has exactly the given text;
        // the first such row is returned, or null if there is none.
        return (0 until childCount).map(::getChildAt).firstOrNull { row -> row.allViews.any { (it as? TextView)?.text?.toString() == text } }
    }

    /**
     * Follows the stored message list to the single message with messageId, then maps its likes to
     * liker ids in stored order. single() throws on a missing or duplicated id.
     */
    private fun likers(messageId: String) = (standIn.table("chat_messages")["tc1"] as List<*>).map { it as Map<*, *> }
        .single { it["id"] == messageId }["likes"].let { it as List<*> }.map { ((it as Map<*, *>)["liker"] as Map<*, *>)["id"] }

    @Test
    fun listsTheChatAndShowsAMessageFromTheChannel() {
        standIn.openCycleTab(5).use { scenario -> scenario.onActivity { activity ->
            val list = activity.chat().findViewById<RecyclerView>(R.id.chatRv)
            waitFor { list.row("Is the coupon field in scope?") != null }
            assertTrue(list.row("Please test the checkout only.") != null)
            // the verified mark only on a verified message
            assertEquals(View.GONE, list.row("Is the coupon field in scope?")!!.findViewById<View>(R.id.receivedMessageVerifiedStatusIcon).visibility)
            // The test waits for the subscription first, because a pushed event reaches only
            // subscribers; triggering earlier would lose the message.
            waitFor { pusher.isSubscribed("presence-test_cycle_tc1") }
            pusher.trigger("presence-test_cycle_tc1", "message",
                """{"id":"m9","body":"Coupons are in scope.","timestamp":1764700000,"verified":true,"author":{"id":"u5","name":"lead_li"}}""")
            waitFor { list.row("Coupons are in scope.") != null }
            // The pushed message has "verified": true, so its mark is VISIBLE.
            assertEquals(View.VISIBLE, list.row("Coupons are in scope.")!!.findViewById<View>(R.id.receivedMessageVerifiedStatusIcon).visibility)
        } }
    }

    @Test
    fun sendsAMessageWithAMentionButNotAnEmptyOne() {
        standIn.openCycleTab(5).use { scenario -> scenario.onActivity { activity ->
            val chat = activity.chat()
            val list = chat.findViewById<RecyclerView>(R.id.chatRv)
            val input = chat.findViewById<EditText>(R.id.input)
            val tags = chat.findViewById<RecyclerView>(R.id.messageTagsRv)
            // Both the messages and the mention strip must be loaded before sending.
            waitFor { list.row("Is the coupon field in scope?") != null && tags.row("lead_li") != null }
            // This send happens with an empty field. The single POST counted later shows that it
            // sent nothing.
            chat.findViewById<View>(R.id.btn_send).performClick()
            tags.row("lead_li")!!.performClick()
            // Tapping a tag inserts "@" plus the name and a trailing space.
            assertEquals("@lead_li ", input.text.toString())
            // The mention gets exactly one colour span.
            assertEquals(1, input.text!!.getSpans(0, input.length(), ForegroundColorSpan::class.java).size)
            input.append("found a crash at payment")
            chat.findViewById<View>(R.id.btn_send).performClick()
            // The count of 3 is the two seeded messages plus the new one, and the test also waits
            // until the new message's row shows.
            waitFor { (standIn.table("chat_messages")["tc1"] as List<*>).size == 3 && list.row("@lead_li found a crash at payment") != null }
            // first(): the new message is stored at the head of the list.
            val stored = (standIn.table("chat_messages")["tc1"] as List<*>).first() as Map<*, *>
            assertEquals("@lead_li found a crash at payment", stored["body"])
            // u1 is the tester who opened the screen, so u1 is the author.
            assertEquals("u1", (stored["author"] as Map<*, *>)["id"])
            // Exactly one POST, so the empty send made no request.
            assertEquals(1, standIn.requests.count { it.method == "POST" && it.path!!.endsWith("chats/tc1/messages") })
            // The field is read again from the chat view and must be empty after a send.
            assertEquals("", chat.findViewById<EditText>(R.id.input).text.toString())
        } }
    }

    @Test
    fun announcementsSheetLikesAnAnnouncement() {
        standIn.openCycleTab(5).use { scenario -> scenario.onActivity { activity ->
            val chat = activity.chat()
            // The announcement container shows once loaded, with the newest announcement's text in
            // its header.
            waitFor { chat.findViewById<View>(R.id.announcementContainer).visibility == View.VISIBLE }
            assertEquals("Please test the checkout only.", chat.findViewById<TextView>(R.id.announcementHeaderTv).text.toString())
            chat.findViewById<View>(R.id.viewAnnouncementsBtn).performClick()
            waitFor { activity.sheet("tag_announcements") != null }
            val announcements = activity.sheet("tag_announcements")!!.findViewById<RecyclerView>(R.id.announcementsRv)
            val row = announcements.row("Please test the checkout only.")!!
            row.findViewById<View>(R.id.announcementLikeBtn).performClick()
            // The wait covers both the stored like and the sheet's row showing the new count of 2.
            waitFor { "u1" in likers("m1") && announcements.row("2") != null }
            // The new like is appended after u3's existing one.
            assertEquals(listOf("u3", "u1"), likers("m1"))
        } }
    }

    @Test
    fun likedUsersSheetTakesBackTheOwnLike() {
        standIn.openCycleTab(5).use { scenario -> scenario.onActivity { activity ->
            val list = activity.chat().findViewById<RecyclerView>(R.id.chatRv)
            waitFor { list.row("Is the coupon field in scope?") != null }
            // A long click on the like control opens the sheet of users who liked the message.
            list.row("Is the coupon field in scope?")!!.findViewById<View>(R.id.receivedChatLike).performLongClick()
            waitFor { activity.sheet("tag_liked_users")?.findViewById<RecyclerView>(R.id.likedUsersRv)?.adapter?.itemCount == 2 }
            val sheet = activity.sheet("tag_liked_users")!!
            // The title is label_likes formatted with the count as a string, here "2".
            assertEquals(activity.getString(R.string.label_likes, "2"), sheet.findViewById<TextView>(R.id.title).text.toString())
            // Only the tester's own row ("Ada T.") offers deleteOwnLike; the other liker's row
            // keeps it GONE.
            val own = sheet.findViewById<RecyclerView>(R.id.likedUsersRv).row("Ada T.")!!.findViewById<View>(R.id.deleteOwnLike)
            assertEquals(View.GONE, sheet.findViewById<RecyclerView>(R.id.likedUsersRv).row("cy_tests")!!.findViewById<View>(R.id.deleteOwnLike).visibility)
            own.performClick()
            // The title drops to one like once the removal is done.
            waitFor { sheet.findViewById<TextView>(R.id.title).text.toString() == activity.getString(R.string.label_likes, "1") }
            // The stored likes of m2 keep u3 and lose u1.
            assertEquals(listOf("u3"), likers("m2"))
            // The chat row behind the sheet also updates its count to 1.
            assertEquals("1", list.row("Is the coupon field in scope?")!!.findViewById<TextView>(R.id.likeCount).text.toString())
        } }
    }
}
