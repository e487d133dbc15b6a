/*
 * The ViewModel comes from the Koin graph that startDashboardKoin builds over standIn, with no
 * activity involved. In PAUSED looper mode, posted main-thread work runs only when the test idles
 * the main looper, so each step idles it before reading values.
 */
package io.test.android.confirmations

import io.test.android.dashboard.startDashboardKoin
import io.test.android.invitations.test.TestInvitationDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import java.util.concurrent.TimeUnit

// The active-task base: a refresh publishes the tester's current activity from the stand-in and starts no countdown
// (another task's time would show on the screen); the screen's own start counts its task's time down to the end.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActiveTaskTest {
    private val standIn = TesterApiStandIn()
    private val koin = startDashboardKoin(standIn)

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    @Test
    fun refreshPublishesTheTaskAndTheScreenCountsItDown() {
        // time_left 2 out of a total_length of 10 keeps the countdown to two seconds of looper
        // time.
        standIn.table("current_activity")["u1"] = mapOf("activity_id" to "a1", "subject_id" to "st1",
            "subject_type" to "ExternalCustomTask", "title" to "Check the checkout", "time_left" to 2, "total_length" to 10)
        val viewModel = koin.get<TestInvitationDetailsViewModel>()
        viewModel.refresh()
        // Up to 200 rounds of idling, plus a 20 ms sleep while activeTask is still null, give the
        // refresh about four seconds at most to publish.
        repeat(200) { ShadowLooper.idleMainLooper(); if (viewModel.activeTask.value == null) Thread.sleep(20) }
        assertEquals("st1", viewModel.activeTask.value!!.taskId)
        assertNull(viewModel.remainingTime.value)
        viewModel.startTimer(viewModel.activeTask.value!!.timeLeft, viewModel.activeTask.value!!.totalLength)
        ShadowLooper.idleMainLooper()
        // time_left 2 is formatted as minutes and seconds, giving "00:02".
        assertEquals("00:02", viewModel.remainingTime.value!!.formattedTime)
        // Advancing the looper clock by 2 seconds, exactly time_left, finishes the countdown.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(viewModel.remainingTime.value!!.isFinished)
    }
}
