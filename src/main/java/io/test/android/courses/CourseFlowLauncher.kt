package io.test.android.courses

import app.course.task.BugReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Refreshes the page's fields for every state emitted with notifyChanges set.
internal class CourseFlowLauncher(
    private val viewModel: BugReportViewModel,
    private val page: CoursePageFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer state arrives, so the page only
        // ends up with the latest state.
        viewModel.uiStateFlow.collectLatest { state ->
            if (state.notifyChanges) page.updateAiSuggestionViews(state)
        }
    }
}
