/*
 * Launches MediaDetailsActivity for a result with two preview items and start position 1, closes
 * it, and reads the returned intent. Koin is started against standIn through startDashboardKoin
 * alone, without the confirmation screens' service binding, and it is stopped after the test.
 */
package io.test.android.confirmations

import android.app.Activity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import io.test.android.dashboard.startDashboardKoin
import io.test.android.data.model.MediaPreviewData
import io.test.android.ui.MediaDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn

// Media viewer as the confirmation screens open it: the carousel opens at the tapped attachment and closing
// hands its page back to the screen.
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private val standIn = TesterApiStandIn()

    init {
        startDashboardKoin(standIn)
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun opensAtTappedAttachmentAndReturnsPage() {
        // Both URLs are on the loopback address, so no image or video is fetched from outside the
        // machine.
        val media = listOf(MediaPreviewData("http://127.0.0.1:9/a.png", "image"), MediaPreviewData("http://127.0.0.1:9/b.mp4", "video"))
        val intent = MediaDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), 1, media)
        val scenario = ActivityScenario.launchActivityForResult<MediaDetailsActivity>(intent)
        scenario.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            activity.findViewById<android.view.View>(R.id.closeAction).performClick()
        }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The default of -1 tells a missing extra apart from page 0; the expected 1 is the
        // position passed to createIntent.
        assertEquals(1, scenario.result.resultData.getIntExtra("key_media_item_position", -1))
    }
}
