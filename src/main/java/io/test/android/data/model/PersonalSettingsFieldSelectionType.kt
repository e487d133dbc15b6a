package io.test.android.data.model

/**
 * Enum class representing the selection types for personal settings fields.
 *
 * @property selectionType The string representation of the selection type.
 */
enum class PersonalSettingsFieldSelectionType(val selectionType: String) {

    /**
     * No selection type.
     */
    NONE(""),

    /**
     * Single selection type.
     */
    SINGLE_SELECT("single_select"),

    /**
     * Multi-selection type.
     */
    MULTI_SELECT("multi_select");

    companion object {

        /**
         * Finds the corresponding [PersonalSettingsFieldSelectionType] based on the given [selectionType] string.
         *
         * @param selectionType The string representation of the selection type.
         * @return The corresponding [PersonalSettingsFieldSelectionType], or [NONE] if the string representation does not match any enum value.
         */
        fun findType(selectionType: String?): PersonalSettingsFieldSelectionType {
            // Matching is exact and case-sensitive. Null or unrecognised strings fall back to NONE
            // instead of throwing.
            return entries.firstOrNull { it.selectionType == selectionType } ?: NONE
        }
    }
}
