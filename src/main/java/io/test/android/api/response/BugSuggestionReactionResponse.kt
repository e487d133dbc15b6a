package io.test.android.api.response

import D7.e_2

data class BugSuggestionReactionResponse(
    @field:e_2(name = "improvement_suggestion")
    val suggestion: BugImprovementSuggestionInfo? = null
)
