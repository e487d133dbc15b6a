package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TestCaseSubmitBugRequest(
        @e_2(name = "test_case_bug")
        val testCaseSubmitBugData: TestCaseSubmitBugData
)
