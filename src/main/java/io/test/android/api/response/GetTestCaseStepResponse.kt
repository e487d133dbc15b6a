/*
 * Holds the decoded "test_case_step" JSON object, which stays null when the key is missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class GetTestCaseStepResponse(

    @SerializedName(name = "test_case_step")
    val testCaseStepWithExecution: TestCaseStepWithExecutionInfo? = null
)
