/*
 * Maps raw selection-type strings from settings to enum values.
 */
package io.test.android.data.model

enum class SkillsExperienceSettingsFieldSelectionType(val selectionType: String) {
    NONE(""),
    SINGLE_SELECT("single_select"),
    MULTI_SELECT("multi_select"),
    ;

    companion object {
        /**
         * The match is exact and case-sensitive, so null or unknown strings such as
         * "Single_Select" fall back to NONE.
         */
        fun findType(type: String?): SkillsExperienceSettingsFieldSelectionType =
            entries.find { it.selectionType == type } ?: NONE
    }
}
