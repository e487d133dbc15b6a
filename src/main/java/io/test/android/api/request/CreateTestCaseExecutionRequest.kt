package io.test.android.api.request

import D7.e_2

data class CreateTestCaseExecutionRequest(
    @field:e_2(name = "test_case_execution") val testCaseExecution: TestCaseExecutionRequest
)
