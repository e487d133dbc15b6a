/*
 * Holds one test case step's execution state, tester answer, linked bugs and attachments, with the
 * boolean flags below recomputed from the execution id and status on every access.
 */
package io.test.android.data.model

data class ExecuteTestCaseStepData(
    val testCaseStepId: String = "",
    val testCaseExecutionId: String = "",
    val testCaseStepExecutionId: String = "",
    val stepExecutionStatus: TestCaseStepExecutionStatus = TestCaseStepExecutionStatus.NONE,
    val testerAnswer: String = "",
    val bugs: List<TestCaseShortBugData> = listOf(),
    val attachments: List<AttachmentItem> = listOf(),
) {
    // A step counts as executed once it has a non-blank execution id
    val isExecuted: Boolean
        get() = !testCaseStepExecutionId.isBlank()

    /**
     * Blocked means the status is CAN_NOT_TEST, and with the default NONE status the blocked,
     * failed and passed flags are all false.
     */
    val isStepBlocked: Boolean
        get() = stepExecutionStatus == TestCaseStepExecutionStatus.CAN_NOT_TEST

    val isStepFailed: Boolean
        get() = stepExecutionStatus == TestCaseStepExecutionStatus.FAILED

    val isStepPassed: Boolean
        get() = stepExecutionStatus == TestCaseStepExecutionStatus.PASSED
}
