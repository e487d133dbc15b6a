package io.test.android.api.response

import json.SerializedName

data class GetTestCaseStepResponse(

    @SerializedName(name = "test_case_step")
    val testCaseStepWithExecution: TestCaseStepWithExecutionInfo? = null
)
