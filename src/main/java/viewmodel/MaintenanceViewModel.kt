/*
 * Keeps a refresh flag and the latest maintenance answer. refreshStatus raises the flag, asks the
 * profile status repository whether the user is not a tester, stores that answer as the
 * maintenance state and then lowers the flag.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.ProfileStatusRepository
import kotlinx.coroutines.launch

// AppMaintenanceActivity's ViewModel: asks the server's ping again; the screen closes once it answers.
class MaintenanceViewModel(
    private val profileStatusRepository: ProfileStatusRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val refreshing = MutableLiveData(false)
    private val underMaintenance = MutableLiveData<Boolean>()

    fun refreshing(): LiveData<Boolean> = refreshing
    fun underMaintenance(): LiveData<Boolean> = underMaintenance

    /**
     * The flag is set before the coroutine starts, so observers see the refresh begin at once.
     */
    fun refreshStatus() {
        refreshing.value = true
        viewModelScope.launch {
            // The answer is stored exactly as returned, so true means the app is still under
            // maintenance.
            underMaintenance.value = profileStatusRepository.isNotTester()
            refreshing.value = false
        }
    }
}
