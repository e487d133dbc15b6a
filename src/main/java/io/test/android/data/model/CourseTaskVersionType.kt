/*
 * Maps a task version name to its action keys. findType returns the entry whose name matches, so
 * "functional_bug_task" gives FUNCTIONAL_BUG, and it returns null for an unknown or null name.
 */
package io.test.android.data.model

enum class CourseTaskVersionType(
    val firstActionKey: String,
    val secondActionKey: String?,
    private val taskVersionName: String
) {
    ATTACHMENT("try_again", null, "attachment_practical_task"),
    FUNCTIONAL_BUG("try_again", "new_submission", "functional_bug_task"),
    VISUAL_CONTENT_BUG("try_again", "new_submission", "visual_content_bug_task");

    companion object {
        fun findType(versionName: String?): CourseTaskVersionType? {
            return values().firstOrNull { it.taskVersionName == versionName }
        }
    }
}
