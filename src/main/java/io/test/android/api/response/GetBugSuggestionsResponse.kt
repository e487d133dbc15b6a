/*
 * Lists suggestions from "improvement_suggestions", defaulting to an empty list though null stays
 * allowed.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetBugSuggestionsResponse(
    @Json(name = "improvement_suggestions")
    val suggestions: List<BugImprovementSuggestionInfo>? = listOf()
)
