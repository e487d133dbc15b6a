/*
 * Builds a suggestion field from nullable response info, turning its key into a field type and its
 * label into text, with empty defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.SuggestionFieldInfo

data class BugSuggestionFieldData(
    val fieldType: BugSuggestionFieldType = BugSuggestionFieldType.NONE,
    val label: String = ""
) {
    constructor(info: SuggestionFieldInfo?) : this(
        fieldType = BugSuggestionFieldType.findType(info?.key),
        label = info?.label ?: ""
    )
}
