/*
 * Holds one test case step with its test case execution and step execution state, built from an
 * API response and passed between Android components as a Parcelable. The helper methods read the
 * step id, position and neighbour ids to decide whether the step is a precondition, whether it
 * holds data, and whether the user may move on. The display properties build on the same
 * precondition check.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.R
import io.test.android.api.response.TestCaseStepWithExecutionInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestCaseStepWithExecutionData(
    val stepId: String = "",
    val description: String = "",
    val position: Int = -1,

    val previousStepId: String = "",
    val nextStepId: String = "",
    val testerQuestion: String = "",

    val needAttachment: Boolean = false,

    val timeLeft: Int = 0,
    val totalLength: Int = 0,

    val testCaseExecution: TestCaseExecutionData = TestCaseExecutionData(),
    val stepExecution: TestCaseStepExecutionData = TestCaseStepExecutionData(),

    val isInitialState: Boolean = false
) : Parcelable {
    /**
     * Maps a possibly null response: missing strings become empty, a missing position becomes -1
     * and missing counters become zero. Here isInitialState is always true, while the primary
     * constructor defaults it to false.
     */
    constructor(stepWithExecution: TestCaseStepWithExecutionInfo?) : this(
        stepId = stepWithExecution?.id.orEmpty(),
        description = stepWithExecution?.description.orEmpty(),
        position = stepWithExecution?.position ?: -1,

        previousStepId = stepWithExecution?.previousStep?.id.orEmpty(),
        nextStepId = stepWithExecution?.nextStep?.id.orEmpty(),

        testerQuestion = stepWithExecution?.testerQuestion.orEmpty(),
        needAttachment = stepWithExecution?.needAttachment ?: false,

        timeLeft = stepWithExecution?.timeLeft ?: 0,
        totalLength = stepWithExecution?.totalLength ?: 0,

        testCaseExecution = TestCaseExecutionData(stepWithExecution?.testCaseExecution),
        stepExecution = TestCaseStepExecutionData(stepWithExecution?.testCaseStepExecution),
        isInitialState = true
    )

    /**
     * A precondition has no id but sits at position 0. A default instance has position -1, so it
     * never counts as one.
     */
    fun isPreCondition(): Boolean {
        return stepId.isBlank() && position == 0
    }

    /**
     * && binds tighter than ||, so a step with an id always counts. A step without one needs
     * position 0 and a linked neighbour: blank id, position 0 and nextStepId "s2" gives true,
     * while position 1 gives false.
     */
    fun isNotEmpty(): Boolean {
        return stepId.isNotBlank() || position == 0 && (previousStepId.isNotBlank() || nextStepId.isNotBlank())
    }

    fun hasPreviousStep(): Boolean {
        return previousStepId.isNotBlank()
    }

    fun hasNextStep(): Boolean {
        return nextStepId.isNotBlank()
    }
    /**
     * Moving on needs a linked next step and is refused when the step's execution status is
     * CAN_NOT_TEST, even if a next step exists.
     */
    fun canContinue():Boolean {
        return hasNextStep() && stepExecution.stepExecutionStatus != TestCaseStepExecutionStatus.CAN_NOT_TEST
    }

    /**
     * Preconditions show a fixed label in place of the description, and the icon below follows the
     * same check.
     */
    val displayTitle: String get() = if (isPreCondition()) "Precondition" else description
    val getIcon: Int
        get() = if (isPreCondition()) R.drawable.ic_orange_circle else R.drawable.ic_clock_filled

    val stepCountText: String get() = testCaseExecution.stepCount.toString()
}
