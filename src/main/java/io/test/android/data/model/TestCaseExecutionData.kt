/*
 * Builds a parcelable snapshot of one test case run from a nullable API response, replacing each
 * missing value with an empty string, zero, false or an empty list. The step list and the separate
 * currentStep field both draw on the response's current step, so that step appears with the same
 * data in both places.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.TestCaseExecutionInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestCaseExecutionData(
    val id: String = "",
    val testCaseId: String = "",
    val timeLeft: Int = 0,
    val totalLength: Int = 0,
    val stepCount: Int = 0,
    val testCaseTitle: String = "",
    val precondition: String = "",
    val testCaseSteps: List<TestCaseStepData> = listOf(),
    val currentStep: TestCaseStepData = TestCaseStepData(),
    val hasFailedStep: Boolean = false,
    val status: TestCaseStatus = TestCaseStatus.NONE
) : Parcelable {

    /**
     * A null info gives every default, and status is whatever findStatus returns for null.
     */
    constructor(info: TestCaseExecutionInfo?) : this(
        id = info?.id ?: "",
        testCaseId = info?.testCase?.id ?: "",
        timeLeft = info?.timeLeft ?: 0,
        totalLength = info?.totalLength ?: 0,
        stepCount = info?.stepCount ?: 0,
        testCaseTitle = info?.testCase?.title ?: "",
        precondition = info?.testCase?.precondition ?: "",
        // The step that is currently running is taken from the current step info
        testCaseSteps = info?.testCase?.testCaseSteps?.map {
            // Steps are matched by id only, and list order is kept. Any step whose id equals the
            // current step's id is rebuilt from info.currentStep instead of from the step list
            // entry.
            when (it.id) {
                info.currentStep?.id -> TestCaseStepData(info.currentStep)
                else -> TestCaseStepData(it)
            }
        } ?: listOf(),
        currentStep = TestCaseStepData(info?.currentStep),
        hasFailedStep = info?.hasFailedStep ?: false,
        status = TestCaseStatus.findStatus(info?.status)
    )
}
