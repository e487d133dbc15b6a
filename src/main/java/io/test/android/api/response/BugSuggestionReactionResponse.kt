/*
 * Moshi wrapper for one improvement suggestion, null when the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugSuggestionReactionResponse(
    @Json(name = "improvement_suggestion")
    val suggestion: BugImprovementSuggestionInfo? = null
)
