package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.ReadConfirmationRepository
import app.repository.TestCaseExecutionRepository
import io.test.android.api.request.TestCaseExecutionRequest
import io.test.android.data.model.ErrorType
import io.test.android.data.model.FeatureDetailsData
import io.test.android.data.model.TestCaseData
import kotlinx.coroutines.launch

// Written from FeatureTestCasesActivity's calls (the activity typed it as `viewmodel.QuizPageFragment`, a wrong name):
// the feature with its test cases (ReadConfirmationRepository's test feature) and the start of one of them
// (TestCaseExecutionRepository's new execution, handed on as the selected test case with its execution id). A start
// that fails hands on an empty test case: the activity then reloads the list.
class FeatureTestCasesViewModel(
    private val featureRepository: ReadConfirmationRepository,
    private val executionRepository: TestCaseExecutionRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val _featureDetails = MutableLiveData<FeatureDetailsData>()
    val featureDetails: LiveData<FeatureDetailsData> = _featureDetails

    private val _selectedTestCase = SingleLiveEvent<TestCaseData>()
    val selectedTestCase: LiveData<TestCaseData> = _selectedTestCase

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun fetchTestCases(featureId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = safeApiCall { featureRepository.fetchTestFeature(featureId) }) {
                is ApiResult.Success -> _featureDetails.value = FeatureDetailsData(result.data, null, null)
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(result.error.code, result.error.message) { fetchTestCases(featureId) }
                )
            }
            loadingState.value = false
        }
    }

    fun startTestCase(testCase: TestCaseData, testCycleId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            loadingState.value = true
            when (val result = executionRepository.createTestCaseExecution(testCase.id, TestCaseExecutionRequest())) {
                is ApiResult.Success -> {
                    analytics.logEvent("test_case_started", mapOf("test_id" to testCycleId, "test_case_id" to testCase.id))
                    _selectedTestCase.value = testCase.copy(executionId = result.data.id)
                }
                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message))
                    _selectedTestCase.value = TestCaseData()
                }
            }
            loadingState.value = false
            _isLoading.value = false
        }
    }
}
