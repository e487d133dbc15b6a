package landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.AppReviewRepository
import app.repository.DeviceRepository
import app.repository.DeviceTokenRegistrar
import app.support.ResponseStatus as JobFeedback
import kotlinx.coroutines.launch

// LandingActivity's ViewModel: the selected tab (tracked as a screen view), the Me tab's badge (set while
// the device registration is put off) and the in-app review prompt. Built by app.di.AccountViewModelFactory (which
// named it AccountViewModel); of what the factory gives, Landing's calls use the review repository and the tracker.
class LandingViewModel(
    deviceRepository: DeviceRepository,
    private val appReviewRepository: AppReviewRepository,
    registrarRepository: DeviceTokenRegistrar,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {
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

    fun onStarted() {
        trackScreen(currentTab.value!!.name.lowercase())
        viewModelScope.launch {
            val askToRate = appReviewRepository.checkAskToRate()
            if (askToRate is ApiResult.Success && askToRate.data) inAppReviewDialog.value = true
        }
    }

    fun submitInAppReviewAnswers(answer: JobFeedback) {
        if (answer == JobFeedback.ACCEPTED) reviewConfirmed.value = true
        viewModelScope.launch { appReviewRepository.submitAppReview(answer.apiValue) }
    }

    fun onRetry() = trackScreen(currentTab.value!!.name.lowercase())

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
