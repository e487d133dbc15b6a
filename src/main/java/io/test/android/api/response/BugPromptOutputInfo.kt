/*
 * Holds per-field suggestion outputs for a bug report, parsed from JSON by Moshi.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Steps use their own type, while the title and both results share one.
 */
data class BugPromptOutputInfo(

    @Json(name = "bug_title")
    val titleOutput: BugFieldSingleSuggestionInfo? = null,

    @Json(name = "bug_steps")
    val stepsOutput: BugStepsSuggestionInfo? = null,

    @Json(name = "result_description")
    val actualResultOutput: BugFieldSingleSuggestionInfo? = null,

    @Json(name = "expected_result")
    val expectedResultOutput: BugFieldSingleSuggestionInfo? = null
)
