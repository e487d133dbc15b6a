package landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

// LandingActivity's ViewModel: the selected tab (tracked as a screen view), the Me tab's badge (set while
// the device registration is put off) and the in-app review prompt.
class LandingViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager) {
    private val currentTab = MutableLiveData(LandingTab.EXPLORE)
    private val meBadge = MutableLiveData(false)
    private val inAppReviewDialog = MutableLiveData(false)
    private val reviewConfirmed = MutableLiveData(false)

    fun meBadge(): LiveData<Boolean> = meBadge
    fun inAppReviewDialog(): LiveData<Boolean> = inAppReviewDialog
    fun reviewConfirmed(): LiveData<Boolean> = reviewConfirmed

    fun setCurrentTab(tab: LandingTab) {
        if (currentTab.value != tab) trackScreen(tab.name.lowercase())
        currentTab.value = tab
    }

    fun onStarted() = trackScreen(currentTab.value!!.name.lowercase())

    fun onRetry() = onStarted()

    fun onDeviceRegistrationStarted() = analyticsManager.logEvent("device_registration_started")

    fun onRegistrationPopupDismissed() = analyticsManager.logEvent("device_registration_popup_dismissed")

    fun onRegistrationDeferred() {
        meBadge.value = true
    }

    fun markReviewShown() {
        inAppReviewDialog.value = false
    }

    fun onRegistrationCancelled() {
        meBadge.value = true
    }
}
