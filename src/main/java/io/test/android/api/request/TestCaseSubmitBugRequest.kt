/*
 * Wraps a TestCaseSubmitBugData under the test_case_bug key as the request body.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TestCaseSubmitBugRequest(
        @Json(name = "test_case_bug")
        val testCaseSubmitBugData: TestCaseSubmitBugData
)
