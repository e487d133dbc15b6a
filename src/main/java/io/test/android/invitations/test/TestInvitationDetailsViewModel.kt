/*
 * Holds a start destination for the details screens in two steps: the activity stores it as
 * pending, and publishDestination exposes it through the destination LiveData for observers.
 */
package io.test.android.invitations.test

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.test.android.invitations.test.StartDestination.NoDestination
import app.repository.ActiveTaskRepository
import app.viewmodel.ActiveTaskViewModel

class TestInvitationDetailsViewModel(
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    private val mutableDestination = MutableLiveData<StartDestination>()
    val destination: LiveData<StartDestination> = mutableDestination

    private var pendingDestination: StartDestination = NoDestination

    fun setPendingDestination(destination: StartDestination) {
        this.pendingDestination = destination
    }

    fun publishDestination() {
        // Setting value must happen on the main thread; publishing again re-sends the same pending
        // value, which is NoDestination by default.
        mutableDestination.value = pendingDestination
    }
}
