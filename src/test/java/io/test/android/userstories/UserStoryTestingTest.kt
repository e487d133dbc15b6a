/*
 * Runs UserStoryTestingDetailsActivity under Robolectric against standIn, with the confirmation
 * screens' Koin plus the cycle and user story modules. Every test opens the page through launch,
 * which builds the intent from a feature of cycle tc1 and a story id, then waits on what the page
 * loads. Fragments are found by their tags. Tests change standIn's tables before launch to set the
 * scene, such as a running session or an extra bug of feature f2. Afterwards they read the tables
 * to see what was stored. The h2000dp qualifier gives every test a tall screen.
 */
package io.test.android.userstories

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.cycleModule
import app.di.userStoriesModule
import io.test.android.R
import io.test.android.confirmations.pickImage
import io.test.android.confirmations.startConfirmationScreens
import io.test.android.confirmations.text
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.shownDialog
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.submission.AttachmentsListContainer
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import java.util.concurrent.TimeUnit

// User story testing opened the way the feature details open one of its user stories (createIntent with the
// Feature, its cycle and the story's id): a completed story shows its result page and its info sheet; a pending one its execution page,
// where a result without a description is held back, a bug of the story's feature is linked through the link page
// (a feature without bugs shows its empty state there), and the filled result is stored by the stand-in; during a
// running session its session button extends the session.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UserStoryTestingTest {
    /**
     * Fresh for each test; init starts its Koin setup and loads two modules on top, and tearDown's
     * stopKoin drops them all again.
     */
    private val standIn = TesterApiStandIn()

    init {
        startConfirmationScreens(standIn)
        loadKoinModules(listOf(cycleModule, userStoriesModule))
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * The cycle tc1 and the title Checkout are fixed; only the story and the feature vary, with f1
     * as the default.
     */
    private fun launch(storyId: String, featureId: String = "f1") = ActivityScenario.launch<UserStoryTestingDetailsActivity>(
        UserStoryTestingDetailsActivity.createIntent(
            ApplicationProvider.getApplicationContext(), FeatureDetailsSubData(featureId = featureId, testCycleId = "tc1", title = "Checkout"), storyId
        )
    )

    @Test
    fun completedStoryShowsItsResultAndInfo() {
        // usv2 is completed in standIn's data, so the completed fragment shows rather than the
        // execution one.
        launch("usv2").use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_completed_user_story")?.view != null }
                assertEquals("As a buyer I see my order history", activity.text(R.id.title, R.id.toolbar))
                assertEquals("Opened the history with three orders; all were listed.", activity.text(R.id.bugFieldDetailsTv))
                // The info button opens a sheet found by its fragment tag, and its view is read
                // only once it exists, hence the wait.
                activity.view(R.id.infoBtn).performClick()
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_user_story_info_dialog")?.view != null }
                val sheet = activity.supportFragmentManager.findFragmentByTag("tag_user_story_info_dialog")!!.requireView()
                assertEquals("Tess", sheet.findViewById<TextView>(R.id.testerValueTv).text.toString())
                // The story id shows with a # prefix.
                assertEquals("#usv2", sheet.findViewById<TextView>(R.id.storyIdValueTv).text.toString())
            }
        }
    }

    @Test
    fun sessionButtonExtendsTheRunningSession() {
        // Sets up a running 1800-second session s2 of cycle tc1 and u1's current activity on it
        // with 200 seconds left, so the page runs a session countdown.
        standIn.table("test_sessions")["s2"] = mutableMapOf("id" to "s2", "test_cycle_id" to "tc1", "status" to "running", "length" to 1800)
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a-s2", "subject_id" to "ti1", "subject_type" to "TesterInvitation",
            "test_cycle_id" to "tc1", "title" to "Checkout flow", "time_left" to 200, "total_length" to 1800)
        launch("usv1").use { scenario ->
            scenario.onActivity { activity ->
                // the session's countdown runs (a second a round) until the page shows its running-out warning
                waitFor {
                    // Each round moves the clock one second; the wait ends once a notification has
                    // been added to the container.
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                    (activity.view(R.id.notificationContainer) as ViewGroup).childCount > 0
                }
                activity.view(R.id.extendTestSession).performClick()
                // Opens the extend dialog's list of lengths; row 1 is waited for before the click
                // because the list binds after the dialog shows.
                val lengths = activity.shownDialog(ExtendSessionFragment::class.java).requireView()
                    .findViewById<View>(R.id.testSessionContainer).findViewById<RecyclerView>(R.id.timeLengthsRv)
                waitFor { lengths.findViewHolderForAdapterPosition(1) != null }
                lengths.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                // Once the session is extended the badge hides, and s2's stored length reads 5400
                // where it was 1800.
                waitFor { activity.view(R.id.testSessionBadge).visibility == View.GONE }
                assertEquals(View.GONE, activity.view(R.id.testSessionBadge).visibility)
                assertEquals(5400, (standIn.table("test_sessions")["s2"] as Map<*, *>)["length"])
            }
        }
    }

    // the story's feature: a cycle bug of another feature stays off its link page
    private fun addBugOfAnotherFeature() {
        // Replaces tc1's bug list with a copy that adds b9, a bug of feature f2, so any page
        // listing it would be showing another feature's bug.
        standIn.table("test_cycle_bugs")["tc1"] = (standIn.table("test_cycle_bugs")["tc1"] as List<*>) +
            mapOf("id" to "b9", "title" to "Search shows no results", "feature" to mapOf("id" to "f2", "title" to "Search"))
    }

    @Test
    fun linkPageOfAFeatureWithoutBugsShowsItsEmptyState() {
        // With b9 added the cycle has a bug, yet feature f3 has none, so the link page hides its
        // list and shows the empty state's texts.
        addBugOfAnotherFeature()
        launch("usv1", featureId = "f3").use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
                activity.view(R.id.linkBugContainer).performClick()
                // findViewById<View?> gives null until the link page is shown; polling stops once
                // its list is gone.
                waitFor { activity.findViewById<View?>(R.id.bugsRc)?.visibility == View.GONE }
                assertTrue(activity.view(R.id.noBugsTitle).isShown)
                assertEquals(listOf("No known bugs", "No bugs of this feature have been reported yet"),
                    listOf(activity.text(R.id.noBugsTitle), activity.text(R.id.noBugsSubTitle)))
            }
        }
    }

    @Test
    fun pendingStoryLinksABugAndIsSubmitted() {
        addBugOfAnotherFeature()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Media permissions are granted before launch: the newer READ_MEDIA ones and the older
        // READ_EXTERNAL_STORAGE alike.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        launch("usv1").use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
                // Choosing no makes the page ask for a description while the attachments note
                // stays hidden.
                activity.view(R.id.actionNoBtn).performClick()
                assertEquals("Describe your test", activity.text(R.id.testTitle))
                assertEquals(View.GONE, activity.view(R.id.attachmentsNoteTv).visibility)
                // Submitting without a description shows the text field's error, and no PATCH
                // request is recorded, so nothing was stored.
                activity.view(R.id.actionSubmitReportBtn).performClick()
                waitFor { activity.view(R.id.errorTv, R.id.textContainer).visibility == View.VISIBLE }
                assertTrue(standIn.requests.none { it.method == "PATCH" })

                // link a bug of the cycle through the link page
                activity.view(R.id.linkBugContainer).performClick()
                // Two rows are laid out and the adapter holds two: tc1's bugs of feature f1, with
                // f2's b9 left out.
                waitFor { activity.findViewById<RecyclerView?>(R.id.bugsRc)?.childCount == 2 }
                assertEquals(2, (activity.view(R.id.bugsRc) as RecyclerView).adapter!!.itemCount)  // only the story's feature's bugs
                assertTrue(activity.view(R.id.submitNewBugText).isShown)
                assertEquals(listOf("or", "Submit a new bug if yours is not listed"), listOf(activity.text(R.id.orTxt), activity.text(R.id.submitNewBugText)))
                (activity.view(R.id.bugsRc) as RecyclerView).getChildAt(0).performClick()
                activity.view(R.id.linkBugButton).performClick()
                waitFor { activity.supportFragmentManager.findFragmentByTag("tag_user_story_execution")?.view != null }
                assertEquals("Crash on login", activity.text(R.id.linkedBugName))

                // fill the result: description, browser, one attachment from the picker
                activity.view(R.id.actionNoBtn).performClick()
                (activity.view(R.id.content, R.id.textContainer) as EditText).setText("The coupon field rejects valid codes.")
                val devices = activity.view(R.id.bugDevicesRv) as RecyclerView
                // Waits for the one device to be bound, then its one browser, which is selected.
                waitFor { devices.childCount == 1 }
                (devices.getChildAt(0).findViewById<RecyclerView>(R.id.browserSelector)).also { waitFor { it.childCount == 1 } }
                    .getChildAt(0).performClick()
                activity.view(R.id.attachmentsHeader).performClick()
                // pickImage answers the picker with an image; the attachment shows up in the list
                // only afterwards, hence the wait.
                activity.pickImage("coupon")
                waitFor { (activity.view(R.id.fieldsContainer) as AttachmentsListContainer).getAttachments().isNotEmpty() }
                activity.view(R.id.actionSubmitReportBtn).performClick()
                waitFor { activity.isFinishing }
                assertTrue(activity.isFinishing)
            }
        }
        // The stored result sits under the usv1 row's user_story_version_execution: status failed,
        // the typed comment, bug b1 and one attachment.
        val execution = (standIn.table("user_story_versions")["usv1"] as Map<*, *>)["user_story_version_execution"] as Map<*, *>
        assertEquals("failed", execution["status"])
        assertEquals("The coupon field rejects valid codes.", execution["comment"])
        assertEquals("b1", execution["bug_id"])
        assertEquals(1, (execution["attachments"] as List<*>).size)
    }
}
