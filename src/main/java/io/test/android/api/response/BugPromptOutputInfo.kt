package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugPromptOutputInfo(

    @field:e_2(name = "bug_title")
    val titleOutput: BugFieldSingleSuggestionInfo? = null,

    @field:e_2(name = "bug_steps")
    val stepsOutput: BugStepsSuggestionInfo? = null,

    @field:e_2(name = "result_description")
    val actualResultOutput: BugFieldSingleSuggestionInfo? = null,

    @field:e_2(name = "expected_result")
    val expectedResultOutput: BugFieldSingleSuggestionInfo? = null
)
