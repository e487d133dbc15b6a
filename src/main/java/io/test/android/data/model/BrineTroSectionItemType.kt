/*
 * Resolves section item keys from responses to enum constants by exact string match.
 */
package io.test.android.data.model

enum class BrineTroSectionItemType(private val sectionItemType: String) {
    NONE(""),
    LANGUAGES("languages"),
    DEVICES("devices"),
    PERSONAL_INFO("personal_information"),
    PROFILE_INFO("personalization"),
    TESTING_EXPERIENCE("testing_experience"),
    WORK_EXPERIENCE("work_experience"),
    EDUCATION("education");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Languages" or null both fall back to NONE.
         */
        fun getSectionItemType(sectionItemName: String?): BrineTroSectionItemType {
            return entries.find { it.sectionItemType == sectionItemName } ?: NONE
        }
    }
}
