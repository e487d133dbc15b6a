/*
 * Holds billing screen state: a loading flag and the latest billing data are exposed as read-only
 * StateFlows, and a Compose state records whether a dialog is shown. Construction starts a load at
 * once and logs an access event; refresh repeats the load. The remaining methods only log
 * analytics events.
 */
package app.billing.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.dialog2.DialogState
import app.repository.TesterBillingRepository
import app.network.ApiResult
import io.test.android.data.model.TesterBillingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TesterBillingViewModel(
    private val repository: TesterBillingRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {
  private val loading = MutableStateFlow(false)

  val loadingFlow = loading.asStateFlow()

  /**
   * Starts from a default TesterBillingData, so collectors have a value before the first fetch
   * finishes.
   */
  private val billingData = MutableStateFlow(TesterBillingData())

  val billingDataFlow = billingData.asStateFlow()

  var dialogStatus: MutableState<Boolean> = mutableStateOf(false)
    private set

  init {
    loadBillingData()
    trackBillingAccessed()
  }

  fun refresh() = loadBillingData()

  /**
   * Each call launches its own coroutine. On failure the data is reset to the default rather than
   * keeping earlier values, so a failed refresh empties the screen.
   */
  fun loadBillingData() {
    viewModelScope.launch {
      loading.value = true

      when (val result = repository.fetchBillingDetails()) {
        is ApiResult.Success -> billingData.value = result.data
        is ApiResult.Failure -> billingData.value = TesterBillingData()
      }

      loading.value = false
    }
  }

  /**
   * Only request code 1 is handled; other codes leave the flag unchanged. The flag becomes true
   * only for DialogState.Shown.
   */
  fun onDialogResult(requestCode: Int, dialogStatus: DialogState) {
    when (requestCode) {
      1 -> this.dialogStatus.value = dialogStatus is DialogState.Shown
    }
  }

  fun trackPendingItemAccessed(billingItemId: String, testCycleId: String) {
    analytics.logEvent(
        "billing_pending_item_accessed",
        mapOf("bill_item_id" to billingItemId, "test_id" to testCycleId),
    )
  }

  private fun trackBillingAccessed() {
    analytics.logEvent("billing_accessed")
  }

  fun trackCirroTapped() {
    analytics.logEvent("go_to_cirro_tapped")
  }

  companion object
}
