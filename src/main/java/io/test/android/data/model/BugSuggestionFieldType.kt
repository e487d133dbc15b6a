/*
 * Maps the field keys sent in suggestion responses to typed suggestion fields.
 */
package io.test.android.data.model

enum class BugSuggestionFieldType(val fieldKey: String) {
    NONE(""),
    TITLE_FIELD("title"),
    STEPS_FIELD("steps_description"),
    ACTUAL_RESULT_FIELD("result_description"),
    EXPECTED_RESULT_FIELD("expected_result");

    companion object {
        /**
         * Returns the first entry whose key equals the given one, so "steps_description" gives
         * STEPS_FIELD, while a null or unmatched key falls back to NONE.
         */
        fun findType(key: String?) =
            BugSuggestionFieldType.entries.firstOrNull() { it.fieldKey == key } ?: NONE
    }
}
