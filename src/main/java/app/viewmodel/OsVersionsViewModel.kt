package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import io.test.android.data.model.OperatingSystemVersionData

// OsVersionsFragment's ViewModel: filters the OS versions handed over by the connect step.
class OsVersionsViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager) {
    val osVersions = MutableLiveData<List<OperatingSystemVersionData>?>()

    fun filter(searchText: String, versions: List<OperatingSystemVersionData>) {
        osVersions.value = versions.filter { it.name.contains(searchText.trim(), ignoreCase = true) }
    }
}
