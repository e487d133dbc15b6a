package io.test.android

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Before each test, runs what Compose's main dispatcher still holds from the test before. That dispatcher posts one
 *  message to the main looper for its queued jobs and posts no other until that message runs; Robolectric clears the
 *  looper after each test, so a test that ends with a job queued would leave it (and Compose's global snapshot
 *  applier, which runs on it) waiting for good, and every later compose rule would never get idle. */
class ComposeDispatcherRevival : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The lazy backing field "Main$delegate" is read directly so that checking it does not
        // create the dispatcher.
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        // If it was never created, no Compose code has run yet and nothing is queued.
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // This runs the jobs left queued from the previous test, which would otherwise wait on a
        // message the cleared looper dropped.
        AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        // With no frame work left, the scheduled flag is cleared. If it stayed set, later frame
        // requests would never schedule a new dispatch.
        if ((field("toRunOnFrame").get(dispatcher) as List<*>).isEmpty()) field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
}
