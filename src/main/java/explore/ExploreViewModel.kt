package explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker
import app.data.ExploreRepository
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.prefs.UserPreferences
import io.test.android.data.model.FeatureIncrementType

// The Explore tab's ViewModel (written from ExploreFragment's calls and app/di/ExploreViewModelFactory): the page to show,
// the notification prompt and the feature increments announced on the tab.
class ExploreViewModel(
    analyticsManager: AnalyticsTracker,
    private val repository: ExploreRepository,
    private val userPreferences: UserPreferences,
) : BaseViewModel(analyticsManager) {

    private val _featureIncrements = SingleLiveEvent<List<FeatureIncrementType>>()
    val featureIncrements: LiveData<List<FeatureIncrementType>> = _featureIncrements

    private val _permissionResult = SingleLiveEvent<Boolean>()
    val permissionResult: LiveData<Boolean> = _permissionResult

    private val _notificationEnabled = SingleLiveEvent<Boolean>()
    val notificationEnabled: LiveData<Boolean> = _notificationEnabled

    // true: the available tasks page, false: the test invitations page
    private val _tabSelection = MutableLiveData<Boolean>()
    val tabSelection: LiveData<Boolean> = _tabSelection

    // A promoted feature the tester has not seen is announced; otherwise the notification prompt, at most once a month
    // (its value: whether the permission was asked for before)
    init {
        if (repository.promoFeatureChanged()) {
            repository.savePromoFeature()
            _featureIncrements.value = listOf(FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS)
        } else {
            val (showPrompt, permissionRequested) = repository.getNotificationPermissionStatus()
            if (showPrompt) _permissionResult.value = permissionRequested
        }
    }

    fun selectAvailableTasks(selected: Boolean) {
        _tabSelection.value = selected
    }

    fun onNotificationPermissionGranted() {
        analyticsManager.logEvent("notification_permission_granted")
        _notificationEnabled.value = true
    }

    fun onPermissionDenied() {
        repository.setNotificationPermissionRequestDate()
        analyticsManager.logEvent("notification_permission_denied")
    }

    fun markPromptShown() = analyticsManager.logEvent("notification_permission_prompt_shown")

    fun updateRationaleShown(showRationale: Boolean) {
        if (showRationale) analyticsManager.logEvent("notification_permission_rationale_shown")
    }

    fun onFeatureIncrementShown(type: FeatureIncrementType) {
        if (type == FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS) userPreferences.setExploreAvailableJobsDismissed()
        analyticsManager.logEvent("feature_increment_confirmed", mapOf("feature" to type.featureName))
    }

    fun onFeatureIncrementDismissed(type: FeatureIncrementType) {
        if (type == FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS) userPreferences.setExploreAvailableJobsDismissed()
        analyticsManager.logEvent("feature_increment_dismissed", mapOf("feature" to type.featureName))
    }
}
