package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetBugSuggestionFieldsResponse(
    @e_2(name = "improvement_suggestion_fields")
    val suggestionFields: List<SuggestionFieldInfo>? = listOf()
)
