/*
 * Moshi model of a step as seen during execution: its text, the time_left and total_length values,
 * the enclosing test case execution, this step's own execution record, and links to the
 * neighbouring steps.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * previousStep and nextStep hold only an id wrapper, and either is null when its key is missing or
 * null in the JSON.
 */
data class TestCaseStepWithExecutionInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "time_left")
    val timeLeft: Int? = null,
    @Json(name = "total_length")
    val totalLength: Int? = null,
    @Json(name = "need_attachment")
    val needAttachment: Boolean? = null,
    @Json(name = "tester_question")
    val testerQuestion: String? = null,
    @Json(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null,
    @Json(name = "test_case_step_execution")
    val testCaseStepExecution: TestCaseStepExecutionInfo? = null,
    @Json(name = "previous_test_case_step")
    val previousStep: IdFieldInfo? = null,
    @Json(name = "next_test_case_step")
    val nextStep: IdFieldInfo? = null
)
