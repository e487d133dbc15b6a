/*
 * Loads feature and user story data for a test cycle and records the tester's read confirmation,
 * publishing results through LiveData. confirmFeatureRead posts the confirmation and, on success,
 * stores whether bugs may be created, logs an event and starts loadFeatureDetails.
 * loadFeatureDetails combines the fetched feature with the current test cycle ID and language.
 * loadUserStoryDetails fetches a story execution, stores its user story ID and logs that the story
 * started. Each failed call goes to handleError with a lambda that reruns the same method with the
 * same arguments, and loading flags are raised before each call and cleared after it.
 */
package app.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.network.safeApiCall
import app.dialog.BaseViewModel
import app.repository.ActiveTaskRepository
import app.repository.ReadConfirmationRepository
import io.test.android.api.request.TestReadConfirmationData
import io.test.android.api.request.TesterReadConfirmation
import io.test.android.data.model.ErrorType
import io.test.android.data.model.FeatureDetailsData
import kotlinx.coroutines.launch

class FeatureViewModel(
    private val repository: ReadConfirmationRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val featureDetailsData = MutableLiveData<FeatureDetailsData>()
    val featureDetails: LiveData<FeatureDetailsData> = featureDetailsData

    private val userStoryIdData = MutableLiveData<String?>()
    private val userStoryId: LiveData<String?> = userStoryIdData

    private val storyLoadingData = MutableLiveData<Boolean>()
    val storyLoading: LiveData<Boolean> = storyLoadingData

    /**
     * Null until a confirmation succeeds, and still null if the response carries no value; a
     * failed confirmation leaves the previous value in place.
     */
    private val bugCreationAllowedData = MutableLiveData<Boolean?>()
    private val bugCreationAllowed: LiveData<Boolean?> = bugCreationAllowedData

    private val readConfirmationLoadingData = MutableLiveData<Boolean>()
    val readConfirmationLoading: LiveData<Boolean> = readConfirmationLoadingData


    fun confirmFeatureRead(testCycleId: String, featureId: String) {
        viewModelScope.launch {
            // Two flags are set: readConfirmationLoading belongs only to this call, while
            // loadingState from BaseViewModel is also set and cleared by loadFeatureDetails.
            readConfirmationLoadingData.value = true
            loadingState.value = true
            val payload = TestReadConfirmationData(
                testerReadConfirmation = TesterReadConfirmation(
                    testFeatureId = featureId
                )
            )
            val result = safeApiCall { repository.submitReadConfirmation(
                testId = testCycleId,
                request = payload
            ) }
            when (result) {
                is ApiResult.Success -> {
                    bugCreationAllowedData.value = result.data.bugCreationAllowed
                    analytics.logEvent(
                        eventName = "Feature_description_confirmed",
                        data = mapOf(
                            "test_id" to testCycleId,
                            "test_feature_id" to featureId
                        )
                    )
                    // This starts a separate coroutine, so the current one does not wait for the
                    // details before clearing its flags below.
                    loadFeatureDetails(featureId)
                }
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(
                    result.error.code,
                    result.error.message
                ) {
                    // The retry reruns the whole confirmation, including the loading flags and the
                    // analytics event on success.
                    confirmFeatureRead(testCycleId, featureId)
                })
            }
            loadingState.value = false
            readConfirmationLoadingData.value = false
        }
    }

    fun loadFeatureDetails(featureId: String) {
        viewModelScope.launch {
            loadingState.value = true
            val result = safeApiCall { repository.fetchTestFeature(featureId) }
            when (result) {
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(
                    result.error.code,
                    result.error.message
                ) {
                    loadFeatureDetails(featureId)
                })
                is ApiResult.Success -> {
                    // This call is not wrapped in safeApiCall; any result other than Success
                    // leaves the cycle ID and language null, and the feature details are still
                    // published.
                    val activeTaskResult = activeTaskRepository.fetchCurrentActivity()
                    val testCycleId: String?
                    val testLanguage: String?
                    when(activeTaskResult) {
                        is ApiResult.Success -> {
                            testCycleId = activeTaskResult.data.getTestCycleId()
                            testLanguage = activeTaskResult.data.getTestLanguage()
                        }
                        else -> {
                            testCycleId = null
                            testLanguage = null
                        }
                    }

                    featureDetailsData.value = FeatureDetailsData(
                        testFeature = result.data,
                        activeTestCycleId = testCycleId,
                        defaultTestLanguage = testLanguage
                    )
                }
            }
            loadingState.value = false
        }
    }

    fun loadUserStoryDetails(testCycleId: String, storyId: String) {
        viewModelScope.launch {
            storyLoadingData.value = true
            // storyLoading is the only flag this method sets; the shared loadingState is left
            // untouched.
            val result = safeApiCall { repository.fetchUserStoryExecution(storyId) }
            when (result) {
                is ApiResult.Success -> {
                    // A missing ID becomes an empty string, which sendUserStoryStarted then skips
                    // because it is blank.
                    val userStoryIdValue = result.data.userStoryId ?: ""
                    userStoryIdData.value = userStoryIdValue
                    sendUserStoryStarted(testCycleId, userStoryIdValue)
                }
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(
                    result.error.code,
                    result.error.message
                ) {
                    loadUserStoryDetails(testCycleId, storyId)
                })
            }
            // This is cleared after both success and failure, so a retry triggered from
            // handleError sets the flag again itself.
            storyLoadingData.value = false
        }
    }

    fun trackFeatureAccessed(testCycleId: String, featureId: String) {
        // Empty or whitespace-only feature IDs are not logged.
        if (featureId.isBlank().not()) {
            analytics.logEvent(
                eventName = "feature_accessed",
                data = mapOf(
                    "test_id" to testCycleId,
                    "feature_id" to featureId
                )
            )
        }
    }

    private fun sendUserStoryStarted(testCycleId: String, userStoryId: String) {
        if (userStoryId.isBlank().not()) {
            analytics.logEvent(
                eventName = "user_story_started",
                data = mapOf(
                    "test_id" to testCycleId,
                    "user_story_id" to userStoryId
                )
            )
        }
    }

    /**
     * These are read-only views of the private LiveData for bug creation permission and the user
     * story ID.
     */
    val bugCreationAllowed2: LiveData<Boolean?>
        get() = bugCreationAllowed

    val userStoryId2: LiveData<String?>
        get() = userStoryId
}
