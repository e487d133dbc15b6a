/*
 * Maps answer-type text from the API to an option kind by exact, case-sensitive match, and returns
 * UNKNOWN when nothing matches.
 */
package io.test.android.data.model

enum class CoursePageAnswerOptionType(val optionId: Int, private val optionTypeText: String) {
    UNKNOWN(0,""),
    TEXT(1, "text"),
    IMAGE(3, "image");

    companion object {
        fun findType(optionTypeText: String?): CoursePageAnswerOptionType {
            return values().find { it.optionTypeText == optionTypeText } ?: UNKNOWN
        }
    }
}
