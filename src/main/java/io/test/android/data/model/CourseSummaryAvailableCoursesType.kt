/*
 * Maps a type string to MODULE or TASK, returning null when nothing matches.
 */
package io.test.android.data.model

enum class CourseSummaryAvailableCoursesType(private val typeText: String) {
    MODULE("modules"),
    TASK("tasks");

    companion object {
        fun findCourseType(type: String?) = entries.find { it.typeText == type }
    }
}
