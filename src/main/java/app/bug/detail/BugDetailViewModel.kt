/*
 * Loads one bug report, its comments, improvement suggestions and permissions, and publishes each
 * result to its own LiveData for a screen to observe. Each public action starts a coroutine in
 * viewModelScope, wraps its repository call in safeApiCall and matches on ApiResult. Success
 * writes the private MutableLiveData and often logs an analytics event. Failure passes handleError
 * a NetworkError whose lambda re-invokes the same method with the same arguments. Most loaders
 * toggle the loading flag inherited from the base class, and reactToSuggestion reads the already
 * published bugData and additionalDetails, so it expects both to have been loaded first.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel as BaseTaskViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.ActiveTaskRepository
import app.repository.BugDisputeRepository
import app.repository.BugDetailsRepository
import io.test.android.api.request.BugDispute
import io.test.android.api.request.BugDisputeRequest
import io.test.android.data.model.BugAdditionalDetailsData
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDisputeData
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType
import io.test.android.data.model.BugPermissionData
import io.test.android.data.model.CommentData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BugDetailViewModel(
    private val repository: BugDetailsRepository,
    private val bugDisputeRepository: BugDisputeRepository,
    analyticsManager: AnalyticsTracker,
    activeTaskRepository: ActiveTaskRepository,
) : BaseTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * A getter rather than a stored field, so every access reads the base class's loadingState
     * anew.
     */
    private val _loadingState get() = loadingState
    private val _bugData = MutableLiveData<BugData?>()
    val bugData: LiveData<BugData?> = _bugData
    private val _additionalDetails = MutableLiveData<BugAdditionalDetailsData?>()
    val additionalDetails: LiveData<BugAdditionalDetailsData?> = _additionalDetails
    private val _comments = MutableLiveData<CommentData?>()
    val comments: LiveData<CommentData?> = _comments
    private val _videoUrl = MutableLiveData<String?>()
    val videoUrl: LiveData<String?> = _videoUrl
    private val _dispute = MutableLiveData<BugDisputeData?>()
    val dispute: LiveData<BugDisputeData?> = _dispute

    fun postComment(testCycleId: String, bugId: String, comment: String) {
        viewModelScope.launch {
            when (val result = safeApiCall { repository.addComment(bugId, comment) }) {
                is ApiResult.Success -> {
                    // Replaces the published value with a wrapper around the server's response;
                    // earlier comments held here are not merged in.
                    _comments.value = CommentData(result.data)
                    val eventParams = mapOf(
                        "test_id" to testCycleId,
                        "bug_id" to bugId
                    )
                    analytics.logEvent("Comment_posted", eventParams)
                }

                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        result.error.code,
                        result.error.message
                    )
                    {
                        // The retry repeats the whole request with the original text, so a retried
                        // success logs the analytics event once more.
                        postComment(testCycleId, bugId, comment)
                    }
                )
            }
        }
    }


    /**
     * Publishes one combined BugAdditionalDetailsData instead of three separate results, so the
     * screen always sees comments, suggestions and permission from the same load.
     */
    fun loadAdditionalDetails(bugId: String) {
        viewModelScope.launch {
            _loadingState.value = true
            var commentsList = emptyList<CommentData>()
            var suggestions = emptyList<BugImprovementSuggestionData>()
            // Defaults stay in place for any request that fails, so a failed section is published
            // as an empty list plus a failure flag.
            var permission = BugPermissionData()
            var commentsFailed = false
            var suggestionsFailed = false
            // The three requests run concurrently and are awaited in order
            val comments = async { safeApiCall { repository.getComments(bugId) } }
            val suggestionsDeferred = async { safeApiCall { repository.getBugSuggestions(bugId) } }

            val permissionsDeferred = async { safeApiCall { repository.getBugPermission(bugId) } }


            val commentsResult = comments.await()
            val suggestionsResult = suggestionsDeferred.await()
            val permissionResult = permissionsDeferred.await()

            // Failures here do not call handleError; they are only reported through the two
            // failure flags.
            if (commentsResult is ApiResult.Success) {
                commentsList = commentsResult.data
            } else {
                commentsFailed = true
            }

            if (suggestionsResult is ApiResult.Success) {
                suggestions = suggestionsResult.data
            } else {
                suggestionsFailed = true
            }

            // Example: comments and suggestions succeed but permissions fail, so both lists are
            // published filled while both flags are true.
            if (permissionResult is ApiResult.Success) {
                permission = permissionResult.data
            } else {
                // Without permissions both sections count as failed
                commentsFailed = true
                suggestionsFailed = true
            }

            _additionalDetails.value = BugAdditionalDetailsData(
                commentsList,
                suggestions,
                permission,
                commentsFailed, suggestionsFailed
            )

            // Cleared only after the combined value is set, so observers never see loading end
            // before the data arrives.
            _loadingState.value = false

        }
    }

    /**
     * Loads the bug report and publishes it to [bugData].
     */
    fun loadBug(bugId: String, issueStatus: String? = null) {

        // A blank id returns before any coroutine starts, so the loading flag is never touched and
        // no request is made.
        if (bugId.isBlank()) return
        viewModelScope.launch {
            _loadingState.value = true

            when (val report = safeApiCall { repository.getBugReport(bugId, issueStatus) }) {
                is ApiResult.Success -> {
                    _bugData.value = report.data
                }

                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        report.error.code,
                        report.error.message
                    )
                    {
                        loadBug(
                            bugId,
                            issueStatus
                        )
                    }
                )
            }

            // Reached after both branches, so the flag is cleared on failure as well as on
            // success.
            _loadingState.value = false
        }
    }

    /**
     * Requests the id for [bugId], publishes it to [videoUrl] and logs a deletion event.
     */
    fun fetchVideoUrl(testCycleId: String, bugId: String, isCustomBug: Boolean, isCustomResult: Boolean) {
        viewModelScope.launch {
            _loadingState.value = true

            // The custom-bug flag is forwarded so the repository can pick which lookup to run.
            val videoResult = safeApiCall { repository.getBugIdOrStatus(bugId, isCustomBug) }

            when (videoResult) {
                is ApiResult.Success -> {
                    val videoUrl = videoResult.data
                    // For custom bugs the published value is the literal "0" whatever the server
                    // returned, while the returned value is still used for the event below.
                    if (isCustomBug) {
                        _videoUrl.value = "0"
                    } else _videoUrl.value = videoUrl


                    // isCustomResult, not isCustomBug, chooses between the standard and custom
                    // event names in sendDeletedEvent.
                    if (videoUrl.isNotBlank()) sendDeletedEvent(testCycleId, videoUrl, isCustomResult)
                }

                is ApiResult.Failure -> {
                    // The published value is cleared before handleError runs, so observers see an
                    // empty string while the retry is pending.
                    _videoUrl.value = ""
                    handleError(ErrorType.NetworkError(videoResult.error.code, videoResult.error.message) {
                        fetchVideoUrl(testCycleId, bugId, isCustomBug, isCustomResult)
                    })
                }
            }

            _loadingState.value = false
        }
    }


    fun reactToSuggestion(suggestionId: String, action: BugImprovementSuggestionReactionType) {

        viewModelScope.launch {
            _loadingState.value = true

            val result = safeApiCall { repository.reactToSuggestion(suggestionId, action) }

            when (result) {
                is ApiResult.Success -> {
                    // Ids come from the already loaded report and fall back to empty strings if
                    // loadBug has not published one yet.
                    val bugId = bugData.value?.id ?: ""
                    val testId = bugData.value?.testId ?: ""

                    val suggestionData = result.data
                    val currentDetails = additionalDetails.value

                    // A blank returned id or details that were never loaded skips both the event
                    // and the local update, so the list then changes only on the next
                    // loadAdditionalDetails.
                    if (suggestionData.id.isNotBlank() && currentDetails != null) {
                        sendSuggestionReactionEvent(
                            bugId,
                            testId,
                            suggestionData.id,
                            action == BugImprovementSuggestionReactionType.LIKE
                        )

                        // Only the suggestion whose id matches gets the server's liked and
                        // disliked values; every other entry is kept as it is.
                        val changedSuggestionList =
                            currentDetails.suggestions.map { suggestion ->
                                if (suggestionData.id == suggestion.id) {
                                    suggestion.copy(
                                        liked = suggestionData.liked,
                                        disliked = suggestionData.disliked)
                                } else suggestion
                            }
                        // Copying the current details keeps comments, permission and failure flags
                        // unchanged while replacing just the suggestion list.
                        _additionalDetails.value = currentDetails.copy(suggestions = changedSuggestionList)
                    }
                }

                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message) {
                        reactToSuggestion(suggestionId, action)
                    })
                }
            }
            _loadingState.value = false
        }
    }


    /**
     * Submits dispute for bug report with ApiResult pattern
     */
    fun submitDispute(bugId: String, disputeMessage: String) {
        viewModelScope.launch {
            val bugDispute = BugDisputeRequest(BugDispute(requestMessage = disputeMessage))
            // The repository is called directly, without safeApiCall, and its ApiResult is matched
            // the same way as in the other methods.
            when (val dispute = bugDisputeRepository.submitBugDispute(bugId, bugDispute)) {
                is ApiResult.Success -> {
                    _dispute.value = BugDisputeData(dispute.data)
                    sendDisputeSubmittedEvent(bugId)
                }

                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(dispute.error.code, dispute.error.message) {
                        submitDispute(bugId, disputeMessage)
                    })
                }
            }
        }
    }

    // Convenience methods for UI layer
    fun loadBugWithDetails(bugId: String, language: String) {
        // The two calls launch separate coroutines that run concurrently, and each sets and clears
        // the shared loading flag on its own; language is not passed on.
        loadBug(bugId)
        loadAdditionalDetails(bugId)
    }


    // Analytics tracking methods
    fun trackDisputeFormAccessed(bugId: String) {
        val eventParams = mapOf("bug_id" to bugId)
        analytics.logEvent("dispute_form_accessed", eventParams)
    }

    /**
     * Picks the event name and id field from the report type. Example: a custom report opened with
     * isEditor true logs custom_report_edited with custom_report_id set to customReport.id.
     */
    fun trackBugView(report: BugData, isEditor: Boolean) {
        val testId = report.testId
        val reportId: String
        val reportIdField: String
        val eventName: String

        // Determine report type and appropriate analytics event
        if (report.isCustomBugReport) {
            // Custom reports are tracked by the nested custom report's id, not by the bug's own
            // id.
            reportId = report.customReport.id
            reportIdField = "custom_report_id"
            if (isEditor) {
                eventName = "custom_report_edited"
            } else {
                eventName = "custom_report_details_page_viewed"
            }
        } else {
            reportId = report.id
            reportIdField = "bug_id"
            if (!isEditor) {
                eventName = "bug_accessed"
            } else {
                eventName = ""
            }
        }

        // Only track if eventName is not empty (editing a standard bug has no event)
        if (eventName.isNotBlank()) {
            val eventParam = mapOf("test_id" to testId, reportIdField to reportId)
            analytics.logEvent(eventName, eventParam)
        }
    }


    /**
     * liked is true only for the LIKE reaction, so every other reaction type is logged as a
     * dislike.
     */
    private fun sendSuggestionReactionEvent(
        bugId: String,
        testId: String,
        suggestionId: String,
        liked: Boolean
    ) {
        val eventName = if (liked) "improvement_suggestion_liked" else "improvement_suggestion_disliked"

        val eventParam = mapOf(
            "bug_id" to bugId,
            "test_id" to testId,
            "improvement_suggestion_id" to suggestionId
        )

        analytics.logEvent(eventName, eventParam);
    }

    /**
     * The id is sent under bug_id or custom_report_id to match the event name, so dashboards can
     * tell the two report kinds apart.
     */
    private fun sendDeletedEvent(testId: String, reportId: String, isCustomBug: Boolean) {
        val eventName: String
        val reportIdField: String
        if (!isCustomBug) {
            eventName = "Bug_deleted"
            reportIdField = "bug_id"
        } else {
            eventName = "custom_report_deleted"
            reportIdField = "custom_report_id"
        }

        val eventParam = mapOf("test_id" to testId, reportIdField to reportId)

        analytics.logEvent(eventName, eventParam)
    }

    private fun sendDisputeSubmittedEvent(bugId: String) {
        val eventParam = mapOf("bug_id" to bugId)

        analytics.logEvent("dispute_submitted", eventParam)
    }
}
