package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseStepExecutionInfo(
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "status")
    val status: String? = null,
    @field:JsonName(name = "tester_answer")
    val testerAnswer: String? = null,
    @field:JsonName(name = "test_case_step_attachments")
    val attachments: List<AttachmentInfo>? = null,
    @field:JsonName(name = "bugs")
    val bugs: List<TestCaseBugInfo>? = null,
    @field:JsonName(name = "bug_reproductions")
    val bugReproductions: List<TestCaseFensaTraInfo>? = null,
    @field:JsonName(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null
)
