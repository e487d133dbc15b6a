/*
 * Maps answer selection text to single or multiple choice by exact match, and null or unknown text
 * defaults to SINGLE.
 */
package io.test.android.data.model

enum class CoursePageAnswerSelectionType(private val answerTypeText: String) {
    SINGLE("one"),
    MULTI("many");

    companion object {
        fun findType(answerTypeText: String?): CoursePageAnswerSelectionType {
            return values().find {it.answerTypeText == answerTypeText } ?: SINGLE
        }
    }
}
