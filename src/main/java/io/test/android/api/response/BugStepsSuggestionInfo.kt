/*
 * Moshi model pairing optional suggestion values with an improvement hint, each null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugStepsSuggestionInfo(
    @Json(name = "values")
    val suggestions: List<BugFieldSingleSuggestionInfo>? = null,
    @Json(name = "improvement_reason")
    val improvementHint: String? = null
)
