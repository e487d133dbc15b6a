/*
 * Holds the optional text parts of a bug improvement suggestion comment, with steps as one string
 * rather than a list.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CreateBugImprovementSuggestionCommentInfo(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "steps_description")
    val steps: String? = null,

    @Json(name = "result_description")
    val actualResult: String? = null,

    @Json(name = "expected_result")
    val expectedResult: String? = null
)
