/*
 * Maps course type text to an entry by exact match, falling back to UNKNOWN for null or unmatched
 * text.
 */
package io.test.android.data.model

enum class AcademyCourseType(private val typeText: String) {
    UNKNOWN(""),
    DEFAULT("default"),
    MODULAR("modular"),
    TASK("taskable");

    companion object {
        fun findType(text: String?): AcademyCourseType = entries.firstOrNull() {
            it.typeText == text
        } ?: UNKNOWN
    }
}
