/*
 * Moshi-mapped wrapper for the "test_case_step_execution" JSON object, null when that key is
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseStepExecutionResponse(
    @Json(name = "test_case_step_execution")
    val testCaseStepExecutionInfo: TestCaseStepExecutionInfo? = null
)
