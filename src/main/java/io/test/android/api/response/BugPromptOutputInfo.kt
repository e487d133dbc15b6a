package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugPromptOutputInfo(

    @e_2(name = "bug_title")
    val titleOutput: BugFieldSingleSuggestionInfo? = null,

    @e_2(name = "bug_steps")
    val stepsOutput: BugStepsSuggestionInfo? = null,

    @e_2(name = "result_description")
    val actualResultOutput: BugFieldSingleSuggestionInfo? = null,

    @e_2(name = "expected_result")
    val expectedResultOutput: BugFieldSingleSuggestionInfo? = null
)
