package io.test.android.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.login.LandingActivity
import io.test.android.testcycles.BugReportActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import tester.standin.TesterApiStandIn

// Current activity: the Dashboard tab's first page loads the tester's active task, campaigns and bugs with unread
// comments from the stand-in and opens the task's screen; an unread comment opens its bug, the empty state's button the
// onboarding course; with the server unreachable it shows the error view and says so.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CurrentActivityTest {
    private val standIn = TesterApiStandIn()

    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    // Landing's Dashboard tab; its pager's first page is the current activity.
    private fun openPage(): Pair<LandingActivity, View> {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The Dashboard tab's content is inflated only after the tab is selected, so findViewById
        // stays null until then.
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.dashboardTab
        idleUntil { landing.findViewById<View>(R.id.dashBoardContentLayout) != null }
        return landing to landing.window.decorView
    }

    @Test
    fun showsTheActiveTaskCampaignsAndCommentsAndOpensTheTask() {
        // A bug report confirmation with its full time left (1800 of 1800). It is shown in the bug
        // fix confirmation card and opens BugReportConfirmationActivity.
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a-brc1", "subject_id" to "brc1",
            "subject_type" to "BugReportConfirmation", "title" to "Crash on login", "time_left" to 1800, "total_length" to 1800)
        val (landing, page) = openPage()
        val title = page.findViewById<View>(R.id.bugFixConfirmationCard).findViewById<TextView>(R.id.taskTitleTv)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Crash on login", title.text.toString())
        val card = page.findViewById<View>(R.id.bugFixConfirmationTask)
        assertEquals(View.VISIBLE, card.visibility)
        val campaigns = page.findViewById<View>(R.id.activeCampaignsView).findViewById<RecyclerView>(R.id.campaignsRv)
        idleUntil { campaigns.adapter?.itemCount == 1 }
        assertEquals(1, page.findViewById<RecyclerView>(R.id.commentsRv).adapter!!.itemCount)
        // the empty state's buttons stay hidden beside current items
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.addDevices, R.id.addLanguages).map { page.findViewById<View>(it).visibility })

        card.performClick()
        // The task's screen is started for a result, unlike the comment's bug screen below.
        val started = shadowOf(landing).nextStartedActivityForResult.intent
        assertEquals(BugReportConfirmationActivity::class.java.name, started.component!!.className)
    }

    // The comment opens the bug screen with the stand-in's report; with no invitation, comment or campaign left, the
    // empty state's button opens the onboarding course at its current page.
    @Test
    fun aCommentOpensItsBugAndTheEmptyStateItsCourse() {
        val (landing, page) = openPage()
        val comments = page.findViewById<RecyclerView>(R.id.commentsRv)
        idleUntil { comments.adapter?.itemCount == 1 }
        val adapter = comments.adapter!!
        // The row is bound by hand and clicked, as in openActivityList.
        adapter.createViewHolder(comments, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        // The comment starts the bug screen with startActivity, so it is read from
        // nextStartedActivity.
        val bug = Robolectric.buildActivity(BugReportActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val bugTitle = bug.findViewById<TextView>(R.id.report_title)
        idleUntil { bugTitle.text.isNotEmpty() }
        assertEquals("Cart total is wrong", bugTitle.text.toString())

        // Empties u1's invitations, commented bugs and campaigns. A new Landing is needed because
        // the first one already loaded them.
        listOf("tester_invitations", "bugs_with_new_comments", "tester_campaigns").forEach { standIn.table(it)["u1"] = emptyList<Any>() }
        val (emptyLanding, emptyPage) = openPage()
        val courseButton = emptyPage.findViewById<TextView>(R.id.exploreTask)
        // The button's label turns to the course action only once the empty state has loaded. Any
        // context resolves the same string.
        idleUntil { courseButton.text.toString() == landing.getString(R.string.action_go_to_course) }
        courseButton.performClick()
        val course = Robolectric.buildActivity(AcademyCoursesActivity::class.java, shadowOf(emptyLanding).nextStartedActivity).setup().get()
        // The safe calls cover the course page before its nextAction view is inflated.
        idleUntil { course.findViewById<TextView>(R.id.nextAction)?.text?.toString() == "Start quiz" }
        assertEquals("Start quiz", course.findViewById<TextView>(R.id.nextAction).text.toString())
    }

    @Test
    fun unreachableServerShowsTheErrorView() {
        // Stopped before the page opens, so every request of the page fails.
        standIn.stop()
        val (_, page) = openPage()
        val content = page.findViewById<View>(R.id.dashBoardContentLayout)
        idleUntil { content.visibility == View.GONE }
        val error = page.findViewById<View>(R.id.noDataErrorView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Something went wrong", error.findViewById<TextView>(R.id.emptyStateTitleTv).text.toString())
    }
}
