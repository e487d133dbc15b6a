package io.test.android.api.response

import json.JsonName

data class CreateBugImprovementSuggestionsResponse(

    @field:JsonName(name = "improvement_suggestion")
    val suggestion: BugImprovementSuggestionInfo? = null
)
