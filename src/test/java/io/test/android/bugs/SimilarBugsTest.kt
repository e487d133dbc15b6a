/*
 * One test opens the similar-bugs sheet twice on the same BriveVikActivity: first with an empty
 * form, then after typing a title into its Title row. standIn serves the cycle's bugs and records
 * the similar_bugs request, while init and tearDown start and stop the bug screens' Koin context
 * around the test.
 */
package io.test.android.bugs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.bugsModule
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.submission.BriveVikActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tester.standin.TesterApiStandIn

// Similar bugs while reporting: the bug form's similar-bugs button opens the sheet; with nothing filled in it only
// shows its empty state and asks nothing; with a title it finds the cycle's bugs sharing a word with it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the whole form
class SimilarBugsTest {
    private val standIn = TesterApiStandIn()

    init {
        startBugScreens(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun findsBugsSimilarToTheTitle() {
        val intent = BriveVikActivity.createIntent(ApplicationProvider.getApplicationContext(), "tc1")
        ActivityScenario.launch<BriveVikActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            val form = activity.view(R.id.briveVikForm) as RecyclerView
            waitFor { form.childCount >= 5 }
            // Looks the fragment up by tag on every call, so the checks after reopening read the
            // current sheet; it returns null until both the fragment and its view exist.
            fun sheet() = activity.supportFragmentManager.findFragmentByTag("similar_bugs_fragment")?.view
            activity.view(R.id.similarBugs).performClick()
            waitFor { sheet() != null }
            assertEquals(View.VISIBLE, sheet()!!.findViewById<View>(R.id.emptyStateTv).visibility)
            assertEquals("No similar bugs found", sheet()!!.findViewById<TextView>(R.id.emptyStateTv).text.toString())
            assertEquals("Similar bugs", sheet()!!.findViewById<TextView>(R.id.itemsTitle).text.toString())
            assertEquals(View.GONE, sheet()!!.findViewById<View>(R.id.checkSimilarBugsGroup).visibility)
            // dismissNow removes the sheet synchronously, so the next click opens a new sheet
            // instead of finding the first one still attached.
            activity.supportFragmentManager.findFragmentByTag("similar_bugs_fragment")!!
                .let { (it as androidx.fragment.app.DialogFragment).dismissNow() }

            (0 until form.childCount).map { form.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv)?.text == "Title" }
                .findViewById<EditText>(R.id.content).apply { requestFocus(); setText("Crash when paying") }
            activity.view(R.id.similarBugs).performClick()
            // With a title typed, the sheet shows its check group instead of only the empty state.
            waitFor { sheet()?.findViewById<View>(R.id.checkSimilarBugsGroup)?.visibility == View.VISIBLE }
            assertEquals("Check similar bugs here", sheet()!!.findViewById<TextView>(R.id.checkSimilarBugsTv).text.toString())
            sheet()!!.findViewById<View>(R.id.checkSimilarBugsBtn).performClick()
            val bugs = sheet()!!.findViewById<RecyclerView>(R.id.similarBugsList)
            // The wait stops on exactly one result: the single bug sharing a word with "Crash when
            // paying".
            waitFor { bugs.adapter!!.itemCount == 1 }
            assertEquals(1, bugs.adapter!!.itemCount)
            // A word of the title appears in the request path, so the search text is sent as a
            // query parameter.
            assertTrue(standIn.requests.any { it.path!!.contains("/similar_bugs?") && it.path!!.contains("Crash") })
        } }
    }
}
