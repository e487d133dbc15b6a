package io.test.android.api.response

import D7.e_2

internal data class GetBugSuggestionFieldsResponse(
    @field:e_2(name = "improvement_suggestion_fields")
    val suggestionFields: List<SuggestionFieldInfo>? = listOf()
)
