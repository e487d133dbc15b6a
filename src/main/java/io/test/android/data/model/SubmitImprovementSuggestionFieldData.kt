/*
 * Pairs one suggestion field with its current content and improvement comment.
 */
package io.test.android.data.model

data class SubmitImprovementSuggestionFieldData(
    val fieldData: BugSuggestionFieldData,
    val fieldContent: List<String> = listOf(),
    val suggestedImprovementComment: String = "",
)
