/*
 * Runs the Learn tab against TesterApiStandIn through the app's real Koin modules and login,
 * rather than a dashboard helper. openLearnTab points ApiSettings at the started server, starts
 * Koin, logs in with a token, builds LandingActivity and switches to Learn, waiting for the
 * learn-progress request. awaitCall and waitForText pace the tests: the first polls the main
 * looper until a request arrives, the second waits on Compose semantics. The token picks the
 * tester, and with it the two outcomes shown: progress and courses for one, the error view for the
 * other.
 */
package io.test.android.learn

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.test.android.courses.AcademyCoursesActivity
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.repository.LoginRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.login.LandingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn

// Landing's Learn tab loads the tester's achievements and the courses from the stand-in;
// a tester the server has no learn progress for gets the error view.
@RunWith(RobolectricTestRunner::class)
class LearnTabTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = TesterApiStandIn()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun openLearnTab(loginToken: String): LandingActivity {
        ApiSettings.baseUrl = server.start()
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }.koin
        // Blocks until the login finishes, so the activity starts as a logged-in tester.
        runBlocking { koin.get<LoginRepository>().login(loginToken) }
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.learnTab
        awaitCall("me/learn_progress")
        return activity
    }

    // Runs the main looper until the app has called [path] and handled the answer.
    private fun awaitCall(path: String) {
        // Polls every 20 ms for up to 15 seconds; it does not fail on timeout, so a missing call
        // surfaces in the assertion that follows.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && server.requests.none { it.path!!.endsWith(path) }) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        // then long enough for the answer to reach the screen (a spinning refresh indicator keeps Compose from idling)
        repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Compose's waitUntil throws after 5 seconds if no node has the text; substring allows a
     * partial match.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLearnTabShowsAchievementsAndCourses() {
        openLearnTab("qr-login-1")
        waitForText("modules completed")
        rule.onNodeWithText("Courses").performClick()
        awaitCall("/courses")
        waitForText("Bug reporting basics")
    }

    // An open course from the Courses tab: its description page, its quiz answered wrongly, the summary with
    // the wrong answer, and the summary's restart back to the first page.
    @Test
    fun aCourseOpensFromTheCoursesTabAndAWrongAnswerFailsItsQuiz() {
        val landing = openLearnTab("qr-login-1")
        rule.onNodeWithText("Courses").performClick()
        awaitCall("/courses")
        waitForText("Bug reporting basics")
        // Clicking the first clickable node that hasText("") matches starts the course;
        // Robolectric only records that start, so its intent is fed to a new
        // AcademyCoursesActivity.
        rule.onAllNodes(hasClickAction() and hasText(""))[0].performClick()
        val course = Robolectric.buildActivity(AcademyCoursesActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        awaitCall("course_pages/page1")
        fun text(id: Int) = course.findViewById<TextView>(id).text.toString()
        assertEquals("Start quiz", text(R.id.nextAction))
        course.findViewById<TextView>(R.id.nextAction).performClick()
        awaitCall("course_pages/page2")
        val answers = course.findViewById<RecyclerView>(R.id.variantsRV)
        (0 until answers.childCount).map { answers.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.answerTv).text == "Title" }.performClick()
        assertEquals("Finish quiz", text(R.id.nextAction))
        course.findViewById<TextView>(R.id.nextAction).performClick()
        awaitCall("courses/course1/summary")
        assertEquals("Course failed", text(R.id.statusTitleTv))
        assertEquals(1, course.findViewById<RecyclerView>(R.id.incorrectAnswersRV).adapter!!.itemCount)
        assertEquals("Restart quiz", text(R.id.firstActionBtn))
        course.findViewById<TextView>(R.id.firstActionBtn).performClick()
        awaitCall("courses/course1/restart")
        // Restarting returns the course to its first page, whose action again reads "Start quiz".
        assertEquals("Start quiz", text(R.id.nextAction))
    }

    @Test
    fun aTesterWithoutLearnProgressGetsTheErrorView() {
        openLearnTab("qr-login-2")
        waitForText("No learn progress for this tester")
    }
}
