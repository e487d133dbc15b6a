package app.feedback.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.TestFeedbackRepository
import io.test.android.data.model.TestFeedbackQuestionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// The feedback details tab's ViewModel, written from TestFeedbackDetailsFragment's calls (the first commit's Koin line
// built it as FeedbackDetailViewModel(id, get(), get())): the tester's feedback on the test cycle, loaded at start and
// reloaded on a pull, on the tab's selection and when the feedback form returns.
class FeedbackDetailsViewModel(
    private val testCycleId: String,
    private val repository: TestFeedbackRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    var isRefreshing by mutableStateOf(false)
        private set

    private val uiStateMutableFlow = MutableStateFlow(FeedbackDetailsState())
    val uiState = uiStateMutableFlow.asStateFlow()

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            isRefreshing = true
            uiStateMutableFlow.value = when (val result = repository.getTestFeedback(testCycleId)) {
                is ApiResult.Success -> FeedbackDetailsState(result.data)
                is ApiResult.Failure -> FeedbackDetailsState(isLoading = false, isEmpty = true)
            }
            isRefreshing = false
        }
    }
}

// What the tab shows: the given feedback's header and answered questions, or (none given) the server's invitation to
// give it; isEmpty when the feedback could not be loaded.
data class FeedbackDetailsState(
    val isLoading: Boolean = true,
    val title: String = "",
    val items: List<TestFeedbackQuestionData> = emptyList(),
    val isEmpty: Boolean = false,
    val emptyStateTitle: String = "",
    val emptyStateSubtitle: String = "",
) {
    constructor(feedback: TestFeedbackUiModel) : this(
        isLoading = false,
        title = feedback.viewState.testFeedbackHeader,
        items = feedback.viewState.questions,
        emptyStateTitle = feedback.meta.title,
        emptyStateSubtitle = feedback.meta.description,
    )
}
