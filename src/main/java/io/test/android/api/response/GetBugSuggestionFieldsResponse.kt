/*
 * Lists fields from "improvement_suggestion_fields", defaulting to an empty list though null stays
 * allowed.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetBugSuggestionFieldsResponse(
    @Json(name = "improvement_suggestion_fields")
    val suggestionFields: List<SuggestionFieldInfo>? = listOf()
)
