/*
 * Wraps a test case execution payload under the key test_case_execution.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CreateTestCaseExecutionRequest(
    @Json(name = "test_case_execution") val testCaseExecution: TestCaseExecutionRequest
)
