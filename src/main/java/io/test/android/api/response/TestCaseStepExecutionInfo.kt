/*
 * Moshi model of one step's execution: its status, the tester's answer, attachments, bugs, bug
 * reproductions and an embedded test case execution.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Every field defaults to null, and each bugReproductions entry is a TestCaseFensaTraInfo that can
 * hold its own attachments and bug.
 */
data class TestCaseStepExecutionInfo(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "status")
    val status: String? = null,
    @JsonName(name = "tester_answer")
    val testerAnswer: String? = null,
    @JsonName(name = "test_case_step_attachments")
    val attachments: List<AttachmentInfo>? = null,
    @JsonName(name = "bugs")
    val bugs: List<TestCaseBugInfo>? = null,
    @JsonName(name = "bug_reproductions")
    val bugReproductions: List<TestCaseFensaTraInfo>? = null,
    @JsonName(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null
)
