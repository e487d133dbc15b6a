package io.test.android.api.response

import D7.e_2

internal data class GetBugSuggestionsResponse(
    @field:e_2(name = "improvement_suggestions")
    val suggestions: List<BugImprovementSuggestionInfo>? = listOf()
)
