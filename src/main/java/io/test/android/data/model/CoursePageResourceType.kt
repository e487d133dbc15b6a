/*
 * Maps resource type text from the API to a constant; findType needs an exact, case-sensitive
 * match and gives UNKNOWN for null or unmatched text.
 */
package io.test.android.data.model

enum class CoursePageResourceType(val resourceId: Int, private val resourceTypeText: String) {
    UNKNOWN(0, ""),
    ARTICLE(1, "article"),
    YOUTUBE_VIDEO(2, "video/youtube"),
    IMAGE(3, "image"),
    OTHER_VIDEO(4, "video/other");

    companion object {

        fun findType(value: String?): CoursePageResourceType {
            return entries.firstOrNull { it.resourceTypeText == value } ?: UNKNOWN
        }
    }
}
