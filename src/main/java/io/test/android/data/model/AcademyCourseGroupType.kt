/*
 * Maps a group type string to its entry by exact match; null or unrecognised text falls back to
 * AVAILABLE.
 */
package io.test.android.data.model

enum class AcademyCourseGroupType(private val groupTypeName: String) {
    ONBOARDING("onboarding"),
    COMPLETED("completed"),
    AVAILABLE("available");

    companion object {
        fun getGroupType(groupTypeName: String?): AcademyCourseGroupType = entries.firstOrNull {
            it.groupTypeName == groupTypeName
        } ?: AVAILABLE
    }
}
