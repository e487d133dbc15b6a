/*
 * Wraps a step execution payload under the test_case_step_execution key. The secondary constructor
 * builds that payload straight from an ExecuteTestCaseStepData model.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.ExecuteTestCaseStepData

/**
 * The step id is sent only while the step is not yet marked executed. The tester answer and
 * attachments are sent only when the step passed, and are otherwise null.
 */
data class TestCaseStepExecutionRequest(
        @Json(name = "test_case_step_execution")
        val testCaseStepExecutionDataRequest: TestCaseStepExecutionDataRequest
) {
    // Builds the request from a step execution; a blank status is sent as null.
    constructor(
            stepExecution: ExecuteTestCaseStepData
    ) : this(
            TestCaseStepExecutionDataRequest(
                    stepId = if (!stepExecution.isExecuted) stepExecution.testCaseStepId else null,
                    testerAnswer = if (stepExecution.isStepPassed) stepExecution.testerAnswer else null,
                    status = if (!stepExecution.stepExecutionStatus.status.isBlank()) stepExecution.stepExecutionStatus.status else null,
                    attachmentData = if (stepExecution.isStepPassed) stepExecution.attachments else null
            )
    )
}
