/*
 * Moshi model of a test case: its id, title, precondition text and its steps as TestCaseStepInfo
 * objects, each one nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseWithStepsInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "precondition")
    val precondition: String? = null,
    @Json(name = "test_case_steps")
    val testCaseSteps: List<TestCaseStepInfo>? = null
)
