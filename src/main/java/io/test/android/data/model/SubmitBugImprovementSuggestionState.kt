/*
 * Holds a suggested improvement's id and one entry per suggestion field, pairing each field with
 * the bug's current value and the comment stored for that field type.
 */
package io.test.android.data.model

data class SubmitBugImprovementSuggestionState(
    val suggestedImprovementId: String = "",
    val submitImprovementFields: List<SubmitImprovementSuggestionFieldData> = emptyList(),
    val emptySuggestion: Boolean = false,
) {
    /**
     * Builds one entry per suggestion field, in the given order, looking up both values by field
     * type; emptySuggestion is always false here.
     */
    constructor(
        suggestionId: String = "",
        bugData: BugData,
        comments: SuggestionCommentData,
        suggestionFields: List<BugSuggestionFieldData>,
    ) : this(
        suggestionId,
        suggestionFields.map {
            SubmitImprovementSuggestionFieldData(
                it,
                bugData.getFieldValue(it.fieldType),
                comments.getFieldValue(it.fieldType)
            )
        },
        false,
    )

    fun isNotEmpty(): Boolean = submitImprovementFields.isNotEmpty()
}
