/*
 * Drives AcademyCoursesActivity against a TesterApiStandIn server wired into Koin, with
 * Robolectric's looper paused so work only runs when the test idles it. The test waits until the
 * resources list holds its one item and lays that list out. It then reports a network, finds the
 * WebView inside the first row and takes the WebChromeClient set on it. It calls that client's
 * show and hide methods directly and checks the full-screen container after each call. The
 * constructor starts Koin and tearDown stops Koin before the server, so each test instance gets
 * its own setup.
 */
package io.test.android.learn

import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.dashboard.idleUntil
import io.test.android.dashboard.startDashboardKoin
import io.test.android.data.model.AcademyCourseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import tester.standin.TesterApiStandIn

// A course page's video (the task page's YouTube resource) goes full screen in the course screen's full-screen
// container when its player's web view asks for it (the player's full-screen button), and leaves it when the player does.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class YoutubeFullscreenTest {
    private val standIn = TesterApiStandIn()

    /**
     * JUnit builds a new instance for each test method, so Koin is started here once per test and
     * before the test builds any activity.
     */
    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun aCourseVideoGoesFullScreenInTheCourseScreenAndBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = AcademyCoursesActivity.createIntent(app, AcademyCourseData(id = "course4", currentPageId = "task2"))
        val controller = Robolectric.buildActivity(AcademyCoursesActivity::class.java, intent).setup()
        try {
            val course = controller.get()
            val videos = { course.findViewById<RecyclerView>(R.id.resourcesRV) }
            // With the looper paused, loading only moves on inside idleUntil; this waits until the
            // adapter reports exactly one resource.
            idleUntil { videos()?.adapter?.itemCount == 1 }
            // A RecyclerView creates its child views only after measure and layout, so without
            // this getChildAt(0) below would be null; measure(0, 0) passes unspecified specs and
            // layout gives it a 1080 by 1920 box.
            videos().measure(0, 0); videos().layout(0, 0, 1080, 1920)
            // the network is up: the player loads
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // Every network callback the app registered on the shadow ConnectivityManager is told
            // that a network with id 1 is available.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // The !! fails the test at once if the first row holds no WebView anywhere in its view
            // tree.
            val web = webViewIn(videos().getChildAt(0))!!
            // The chrome client is only set once loading has moved on, so the test idles until it
            // is present before reading it.
            idleUntil { shadowOf(web).webChromeClient != null }
            val player = shadowOf(web).webChromeClient
            val container = course.findViewById<ViewGroup>(R.id.youtubeFullScreenViewContainer)
            assertEquals(View.GONE, container.visibility)  // nothing full screen yet

            val fullscreenView = View(course)
            player.onShowCustomView(fullscreenView, WebChromeClient.CustomViewCallback { })
            assertEquals(View.VISIBLE, container.visibility)
            // assertSame checks identity, so the container's first child must be the very view
            // passed to onShowCustomView.
            assertSame(fullscreenView, container.getChildAt(0))

            player.onHideCustomView()
            assertEquals(View.GONE, container.visibility)
            // Hiding must also remove the view from the container, not just set the container to
            // GONE.
            assertEquals(0, container.childCount)
        } finally {
            // The activity is destroyed in finally, so it is torn down even when an assertion
            // fails.
            controller.destroy()
        }
    }

    /**
     * Returns the view itself if it is a WebView; otherwise it searches a group's children in
     * order, depth first, and returns the first match. It returns null for a leaf that is not a
     * WebView or for an empty group.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }
}
