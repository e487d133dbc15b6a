package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseWithStepsInfo(
    @field:Json(name = "id")
    val id: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "precondition")
    val precondition: String? = null,
    @field:Json(name = "test_case_steps")
    val testCaseSteps: List<TestCaseStepInfo>? = null
)
