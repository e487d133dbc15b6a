/*
 * Pairs an input with a suggestion; the improvement_reason key fills improvementHint, and every
 * property defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugFieldSingleSuggestionInfo(
    @Json(name = "input")
    val input: String? = null,

    @Json(name = "suggestion")
    val suggestion: String? = null,

    @Json(name = "improvement_reason")
    val improvementHint: String? = null
)
