package io.test.android.api.response

import json.JsonName

data class TestCaseExecutionResponse(
    @field:JsonName(name = "test_case_execution")
    val testCaseExecution: TestCaseExecutionInfo? = null
)
