/*
 * Resolves a section type name to its enum constant by exact match.
 */
package io.test.android.data.model

enum class BrineTroSectionType(private val sectionTypeName: String) {
    MANDATORY("mandatory"),
    COMPLETED("completed"),
    OPTIONAL("optional");

    companion object {
        /**
         * Null or unmatched names fall back to OPTIONAL.
         */
        fun getSectionType(sectionTypeName: String?): BrineTroSectionType {
            return entries.find { it.sectionTypeName == sectionTypeName } ?: OPTIONAL
        }
    }
}
