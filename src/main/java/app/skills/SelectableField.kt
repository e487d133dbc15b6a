/*
 * Enumerates selectable fields, each pairing a key string with a label resource, a hint resource
 * and a searchable flag. fromKey maps a stored key back to its entry.
 */
package app.skills

import io.test.android.R

enum class SelectableField (
    val key: String,
    val labelRes: Int,
    val hintRes: Int,
    val searchable: Boolean,
) {
    /**
     * fromKey returns this entry for any key that matches no other, and both of its resource ids
     * are 0.
     */
    NONE("", 0, 0, false),
    EXPERIENCE_YEARS ("years_of_experience", R.string.header_select_years_of_testing_experience, 0, false),
    /**
     * Every entry with searchable set to true also has a nonzero hintRes, while the non-searchable
     * ones use 0.
     */
    TESTING_FIELDS ("testing_fields", R.string.header_select_testing_fields, R.string.header_search_testing_fields, true),
    PROGRAMMING_LANGUAGES ("programming_languages", R.string.header_select_programming_languages, R.string.header_search_programming_languages, true),
    EMPLOYMENT_STATUS ("employment_status", R.string.header_select_employment_status, 0, false),
    EMPLOYMENT_POSITION ("employment_places", R.string.header_select_position, R.string.header_search_position, true),
    EDUCATION_LEVEL ("education_level", R.string.header_select_education_level, 0, false),
    STUDY_FIELDS ("fields_of_study", R.string.header_select_study_fields, R.string.header_search_study_fields, true),
    ;

    companion object {
        /**
         * Matching uses key, not the constant name, so "employment_places" gives
         * EMPLOYMENT_POSITION, and null or unknown keys give NONE.
         */
        fun fromKey(key: String?): SelectableField = entries.firstOrNull { it.key == key } ?: NONE
    }
}
