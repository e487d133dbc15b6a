/*
 * Maps page type text to a constant; "question" gives QUIZ, and null or unmatched text gives
 * UNKNOWN.
 */
package io.test.android.data.model

enum class CoursePageType(val pageTypeText: String) {
    UNKNOWN(""),
    DESCRIPTION("description"),
    QUIZ("question"),
    TASK("task");

    companion object {

        fun findType(value: String?): CoursePageType {
            return entries.firstOrNull { it.pageTypeText == value } ?: UNKNOWN
        }
    }
}
