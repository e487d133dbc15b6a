/*
 * Wraps the improvement_suggestion object from a reply, and is left null when that key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CreateBugImprovementSuggestionsResponse(

    @JsonName(name = "improvement_suggestion")
    val suggestion: BugImprovementSuggestionInfo? = null
)
