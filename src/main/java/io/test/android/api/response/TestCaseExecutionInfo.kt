/*
 * Moshi model of one test case execution: progress numbers, the test case with its steps, the
 * current step, and whether any step has failed.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Each property defaults to null, so a JSON key that is absent leaves that property null.
 */
data class TestCaseExecutionInfo(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "status")
    val status: String? = null,
    @JsonName(name = "time_left")
    val timeLeft: Int? = null,
    @JsonName(name = "total_length")
    val totalLength: Int? = null,
    @JsonName(name = "test_case_steps_count")
    val stepCount: Int? = null,
    @JsonName(name = "test_case")
    val testCase: TestCaseWithStepsInfo? = null,
    @JsonName(name = "current_test_case_step")
    val currentStep: TestCaseStepInfo? = null,
    @JsonName(name = "has_failed_step")
    val hasFailedStep: Boolean? = null
)
