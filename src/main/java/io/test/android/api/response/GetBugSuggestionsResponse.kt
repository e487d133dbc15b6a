package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetBugSuggestionsResponse(
    @e_2(name = "improvement_suggestions")
    val suggestions: List<BugImprovementSuggestionInfo>? = listOf()
)
