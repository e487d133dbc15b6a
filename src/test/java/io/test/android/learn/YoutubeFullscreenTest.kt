package io.test.android.learn

import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.AppModules
import app.di.getNetworkModule
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import io.test.android.courses.YoutubeFullscreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J62: the full-screen player a course page's video opens hands the video, its state and second back on leaving.
@RunWith(RobolectricTestRunner::class)
class YoutubeFullscreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun leavingTheFullscreenPlayerHandsBackTheVideo() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }
        val intent = YoutubeFullscreenActivity.createIntent(ApplicationProvider.getApplicationContext(), "video1", PlayerState.PAUSED, 42f)
        val activity = Robolectric.buildActivity(YoutubeFullscreenActivity::class.java, intent).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        val result = shadowOf(activity)
        assertEquals(9876, result.resultCode)
        assertEquals("video1", result.resultIntent.getStringExtra("key_video_id"))
        assertEquals(PlayerState.PAUSED, result.resultIntent.getSerializableExtra("key_video_state"))
        assertEquals(42f, result.resultIntent.getFloatExtra("key_video_second", 0f))
    }
}
