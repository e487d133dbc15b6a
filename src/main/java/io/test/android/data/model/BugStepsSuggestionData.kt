/*
 * Turns a nullable BugStepsSuggestionInfo into suggestion data, with empty defaults when the info
 * or its parts are missing; feedbackValue is never filled from the info and stays null.
 */
package io.test.android.data.model

import io.test.android.api.response.BugStepsSuggestionInfo

data class BugStepsSuggestionData(
    val suggestions: List<BugFieldItemSuggestionData> = emptyList(),
    val improvementHint: String = "",
    val feedbackValue: Boolean? = null
) {
    constructor(info: BugStepsSuggestionInfo?): this(
        suggestions = info?.suggestions?.map { BugFieldItemSuggestionData(it) } ?: emptyList(),
        improvementHint = info?.improvementHint ?: ""
    )

    /**
     * True only when at least one suggestion is itself non-empty, so an empty list gives false.
     */
    fun isNotEmpty() = suggestions.any { it.isNotEmpty() }
}
