/*
 * Combines a custom single task with the currently active task and derives display fields, a task
 * state and action checks from them. The state compares the active task's id with this task's id,
 * and the checks combine the emptiness of execution, reservation, precondition and active task.
 */
package io.test.android.invitations.singleTask

import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.CustomSingleTaskData

data class SingleTaskWithExecutionData(
    val singleTask: CustomSingleTaskData = CustomSingleTaskData(),
    val activeTask: ActiveTaskData = ActiveTaskData(),
    val unableToExecuteComment: String = ""
) {
    // Values are copied from the task once, when this instance is created
    val title = singleTask.title

    val description = singleTask.description

    val instructions = singleTask.instructions

    val iconUrl = singleTask.iconUrl

    val externalSubmissionUrl = singleTask.externalSubmissionUrl

    val urlInfo = singleTask.urlInfo

    val precondition = singleTask.precondition

    val reservation = singleTask.reservation

    val execution = singleTask.execution

    /**
     * Idle means the task has neither an execution nor a reservation.
     */
    fun isIdle() = !singleTask.execution.isNotEmpty && !singleTask.reservation.isNotEmpty

    val state: TaskState
        get() = when {
            activeTask.isEmpty -> TaskState.Inactive
            // A matching id yields Running with the active task's remaining and total length; any
            // other id means another task blocks this one.
            activeTask.taskId == singleTask.id -> TaskState.Running(activeTask.timeLeft, activeTask.totalLength)
            else -> TaskState.BlockedByAnotherTask(activeTask)
        }

    fun canConfirmReservation() =
        hasOnlyReservation() && activeTask.isEmpty && singleTask.reservation.testerReadConfirmed

    /**
     * Example: an idle task with another task active can still execute when a precondition is
     * present.
     */
    fun canExecute() = isIdle() && (activeTask.isEmpty || singleTask.precondition.isNotEmpty)

    fun hasOnlyReservation() =
        !singleTask.execution.isNotEmpty && singleTask.reservation.isNotEmpty
}
