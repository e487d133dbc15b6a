package io.test.android.invitations.singleTask

/**
 * What the single task screen shows: the task being loaded, the loaded task with the tester's active
 * task, or the message of a failed call.
 */
sealed interface CustomSingleTaskUiState {
    data class Loading(val taskId: String) : CustomSingleTaskUiState
    data class Success(val data: SingleTaskWithExecutionData) : CustomSingleTaskUiState
    data class Error(val message: String) : CustomSingleTaskUiState
}
