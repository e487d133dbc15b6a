package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugSuggestionReactionResponse(
    @e_2(name = "improvement_suggestion")
    val suggestion: BugImprovementSuggestionInfo? = null
)
