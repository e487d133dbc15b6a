package io.test.android.dashboard

import io.test.android.data.model.SingleJobInvitationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import tester.standin.TesterApiStandIn
import viewmodel.ActivityDetailsViewModel

// Task activity details (J14): a past bug report confirmation from the stand-in; an unknown one shows the empty state.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaskActivityDetailsTest {
    private val standIn = TesterApiStandIn()
    private val koin = startDashboardKoin(standIn)

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    private fun loaded(viewModel: ActivityDetailsViewModel, id: String) {
        viewModel.load(id, SingleJobInvitationType.BUG_REPORT_CONFIRMATION)
        repeat(200) { ShadowLooper.idleMainLooper(); if (viewModel.loading.value == false) return; Thread.sleep(20) }
    }

    @Test
    fun showsConfirmationAndEmptyStateForUnknownOne() {
        val viewModel = koin.get<ActivityDetailsViewModel>()
        loaded(viewModel, "b2")
        val data = viewModel.activityData.value!!
        assertEquals(listOf("Yes", "Is the typo there?", "Yes, the typo is there"), listOf(data.statusText, data.question, data.answer))
        assertEquals(false, viewModel.emptyState.value)
        loaded(viewModel, "b9")
        assertEquals(true, viewModel.emptyState.value)
    }
}
