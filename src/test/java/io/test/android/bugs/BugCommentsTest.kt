/*
 * Launches BugReportActivity for bug b1 of cycle tc1 against the server standIn serves. The test
 * first sends with an empty field to get the server's error dialog, then sends real text. It then
 * checks the stored comment, the list row, the cleared field and the row's date.
 */
package io.test.android.bugs

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.confirmations.contentDialogTexts
import io.test.android.confirmations.startConfirmationScreens
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.testcycles.BugReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The bug screen's comments: the server's refusal of an empty comment shows; a comment written in the message field
// and sent is stored by the stand-in and shows in the comments list with today's date, and the field is cleared.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BugCommentsTest {
    private val standIn = TesterApiStandIn()

    init {
        // Runs in init, before the test method. It must leave Koin started, because
        // loadKoinModules only adds bugsModule to a running Koin, and tearDown stops it.
        startConfirmationScreens(standIn)
        loadKoinModules(bugsModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun aPostedCommentReachesTheServerAndShows() {
        val intent = BugReportActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1", "b1")
        ActivityScenario.launch<BugReportActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.view(R.id.commentsSelector).isVisible }
                val input = activity.view(R.id.input, R.id.messageInputContainer) as EditText
                // Sent with the field still empty: the screen passes it on, and the server's
                // refusal comes back as a dialog with a header and a message.
                activity.view(R.id.btn_send, R.id.messageInputContainer).performClick()
                waitFor { activity.contentDialogTexts().isNotEmpty() }
                assertEquals(listOf("Backend issue", "Comment can't be blank"), activity.contentDialogTexts())

                input.setText("Also happens on Firefox.")
                activity.view(R.id.btn_send, R.id.messageInputContainer).performClick()
                val comments = activity.view(R.id.itemsRV, R.id.commentsView) as RecyclerView
                // Exactly one row: the empty send was refused, so the comment just sent is the
                // only one stored.
                waitFor { comments.childCount == 1 }
                val stored = (standIn.table("bug_comments")["b1"] as List<*>).single() as Map<*, *>
                assertEquals("Also happens on Firefox.", stored["body"])
                assertEquals("Also happens on Firefox.", comments.getChildAt(0).findViewById<TextView>(R.id.comment).text.toString())
                // A successful send clears the message field.
                assertEquals("", input.text.toString())
                // Compares only the yyyy-MM-dd prefix in the default locale, so the row's date
                // text must begin with today's day in that form.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                assertTrue(comments.getChildAt(0).findViewById<TextView>(R.id.date).text.startsWith(today))
            }
        }
    }
}
