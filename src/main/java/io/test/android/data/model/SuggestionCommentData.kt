/*
 * Holds comment text for the four bug fields, built from a list of keyed comments, and answers
 * per-field lookups and whether every field is blank.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.SuggestionCommentInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionCommentData(
    val title: String = "",
    val steps: String = "",
    val actualResult: String = "",
    val expectedResult: String = ""
) : Parcelable {

    /**
     * For each field, takes the content of the first comment whose key matches that field's key; a
     * null list, no match or null content gives an empty string, and later duplicates are ignored.
     */
    constructor(bugComments: List<SuggestionCommentInfo>?) : this(
        title = bugComments?.firstOrNull { BugSuggestionFieldType.TITLE_FIELD.fieldKey == it.key }?.content ?: "",
        steps = bugComments?.firstOrNull { BugSuggestionFieldType.STEPS_FIELD.fieldKey == it.key }?.content ?: "",
        actualResult = bugComments?.firstOrNull { BugSuggestionFieldType.ACTUAL_RESULT_FIELD.fieldKey == it.key }?.content ?: "",
        expectedResult = bugComments?.firstOrNull { BugSuggestionFieldType.EXPECTED_RESULT_FIELD.fieldKey == it.key }?.content ?: ""
    )

    fun getFieldValue(fieldType: BugSuggestionFieldType): String {
        return when (fieldType) {
            BugSuggestionFieldType.TITLE_FIELD -> title
            BugSuggestionFieldType.STEPS_FIELD -> steps
            BugSuggestionFieldType.ACTUAL_RESULT_FIELD -> actualResult
            BugSuggestionFieldType.EXPECTED_RESULT_FIELD -> expectedResult
            BugSuggestionFieldType.NONE -> ""
        }
    }

    /**
     * True when every field is empty or whitespace only.
     */
    val isEmpty: Boolean
        get() = title.isBlank() &&
            steps.isBlank() &&
            actualResult.isBlank() &&
            expectedResult.isBlank()
}
