package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class CreateBugImprovementSuggestionCommentInfo(
    @e_2(name = "title")
    val title: String? = null,

    @e_2(name = "steps_description")
    val steps: String? = null,

    @e_2(name = "result_description")
    val actualResult: String? = null,

    @e_2(name = "expected_result")
    val expectedResult: String? = null
)
