/*
 * Carries one optional suggestion comment under the JSON key comments.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CreateBugImprovementSuggestionInfo(
    @Json(name = "comments") val comment: CreateBugImprovementSuggestionCommentInfo? = null
)
