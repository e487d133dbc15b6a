package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseExecutionInfo(
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "status")
    val status: String? = null,
    @field:JsonName(name = "time_left")
    val timeLeft: Int? = null,
    @field:JsonName(name = "total_length")
    val totalLength: Int? = null,
    @field:JsonName(name = "test_case_steps_count")
    val stepCount: Int? = null,
    @field:JsonName(name = "test_case")
    val testCase: TestCaseWithStepsInfo? = null,
    @field:JsonName(name = "current_test_case_step")
    val currentStep: TestCaseStepInfo? = null,
    @field:JsonName(name = "has_failed_step")
    val hasFailedStep: Boolean? = null
)
