package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class CreateTestCaseExecutionRequest(
    @e_2(name = "test_case_execution") val testCaseExecution: TestCaseExecutionRequest
)
