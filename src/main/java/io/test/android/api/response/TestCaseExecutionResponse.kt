/*
 * Wraps a single execution found under the JSON key test_case_execution, or null when that key is
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseExecutionResponse(
    @JsonName(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null
)
