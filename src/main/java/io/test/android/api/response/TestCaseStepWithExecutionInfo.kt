package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseStepWithExecutionInfo(
    @field:Json(name = "id")
    val id: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "position")
    val position: Int? = null,
    @field:Json(name = "time_left")
    val timeLeft: Int? = null,
    @field:Json(name = "total_length")
    val totalLength: Int? = null,
    @field:Json(name = "need_attachment")
    val needAttachment: Boolean? = null,
    @field:Json(name = "tester_question")
    val testerQuestion: String? = null,
    @field:Json(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null,
    @field:Json(name = "test_case_step_execution")
    val testCaseStepExecution: TestCaseStepExecutionInfo? = null,
    @field:Json(name = "previous_test_case_step")
    val previousStep: IdFieldInfo? = null,
    @field:Json(name = "next_test_case_step")
    val nextStep: IdFieldInfo? = null
)
