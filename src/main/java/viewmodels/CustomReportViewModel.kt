/*
 * Adds report fields and report creation to the active-task base. loadCustomReportFields and
 * submit each run one repository call while the loading flag is raised, and publish the result on
 * success. On failure they pass handleError a network error whose retry repeats the same call.
 * createReportLink is a single event, so each created link is delivered once. The countdown,
 * session extension and cancellation simply delegate to the base's timer, task refresh and polling
 * stop.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.CustomReportRepository
import app.viewmodel.ActiveTaskViewModel
import io.test.android.data.model.CustomReportData
import io.test.android.data.model.CustomReportFieldData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

/**
 * The custom report screen (SubmitCustomReportActivity), written from its calls: the test cycle's report fields
 * (feature, report type), the report created for the chosen ones (its link opens the client's report tool), and the
 * running session's countdown of the active-task base.
 */
class CustomReportViewModel(
    private val repository: CustomReportRepository,
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker,
    private val testCycleId: String,
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    private val mutableCustomReportFields = MutableLiveData<List<CustomReportFieldData>>()
    val customReportFields: LiveData<List<CustomReportFieldData>> = mutableCustomReportFields

    private val mutableCreateReportLink = SingleLiveEvent<CustomReportData>()
    val createReportLink: LiveData<CustomReportData> = mutableCreateReportLink

    /**
     * The initial load and extendSession both do the same thing, refreshActiveTask.
     */
    fun loadInitialData() = refreshActiveTask()

    /**
     * The parameter shadows the constructor's testCycleId, so this call uses the id passed in
     * here. submit uses the constructor's id.
     */
    fun loadCustomReportFields(testCycleId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.getCustomReports(testCycleId)) {
                is ApiResult.Success -> mutableCustomReportFields.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message) {
                    // The retry calls this method again with the same id, so a repeated failure
                    // offers a fresh retry.
                    loadCustomReportFields(testCycleId)
                })
            }
            loadingState.value = false
        }
    }

    fun submit(featureResourceId: String, reportTypeResourceId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.createCustomReport(testCycleId, featureResourceId, reportTypeResourceId)) {
                is ApiResult.Success -> mutableCreateReportLink.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message) {
                    submit(featureResourceId, reportTypeResourceId)
                })
            }
            loadingState.value = false
        }
    }

    fun startCountdown(timeLeft: Int, totalLength: Int) = startTimer(timeLeft, totalLength)

    fun extendSession() = refreshActiveTask()

    /**
     * The id argument is ignored; cancelling only stops the base's polling.
     */
    fun cancelSubmission(@Suppress("UNUSED_PARAMETER") testCycleId: String) = stopPolling()
}
