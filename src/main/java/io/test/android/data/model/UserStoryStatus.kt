package io.test.android.data.model

import io.test.android.R

/**
 * Status of a user story for the tester: the API statuses (free, pending, passed, failed, blocked)
 * and the states the feature screen sets when the story cannot be tested (no API status).
 * Colors, drawable and string ids style its row; 0 means none (no info row, no action text).
 */
enum class UserStoryStatus(
    private val status: String?,
    val sidebarColor: Int,
    val storyIcon: Int,
    val iconColor: Int,
    val infoHeader: Int,
    val infoDialogTitle: Int,
    val infoMessage: Int,
    val actionText: Int,
    val buttonStatus: UserStoryButtonState
) {
    FREE("free", R.color.colorPrimaryBlue, R.drawable.ic_user_story_default, R.color.colorPrimaryBlue,
        0, 0, 0, R.string.action_start_user_story, UserStoryButtonState.ACTIVE),
    PENDING("pending", R.color.Orange, R.drawable.ic_user_story_default, R.color.Orange,
        0, 0, 0, R.string.action_continue, UserStoryButtonState.ACTIVE),
    PASSED("passed", R.color.Green, R.drawable.ic_user_story_default, R.color.Green,
        0, 0, 0, R.string.action_view_user_story, UserStoryButtonState.ACTIVE),
    FAILED("failed", R.color.Red, R.drawable.ic_user_story_default, R.color.Red,
        0, 0, 0, R.string.action_view_user_story, UserStoryButtonState.ACTIVE),
    BLOCKED("blocked", R.color.Gray, R.drawable.ic_user_story_default, R.color.Gray,
        0, 0, 0, R.string.action_view_user_story, UserStoryButtonState.ACTIVE),
    NOT_ALLOWED(null, R.color.Gray, R.drawable.ic_lock, R.color.Gray,
        R.string.user_story_restricted_access_header, R.string.user_story_restricted_access_title,
        R.string.user_story_restricted_access_message, 0, UserStoryButtonState.NONE),
    NOT_READY(null, R.color.Gray, R.drawable.ic_user_story_default, R.color.Gray,
        R.string.user_story_read_feature_header, R.string.user_story_read_feature_title,
        R.string.user_story_read_feature_message, R.string.action_start_user_story, UserStoryButtonState.INACTIVE),
    TEST_NOT_STARTED(null, R.color.Gray, R.drawable.ic_user_story_default, R.color.Gray,
        0, 0, 0, R.string.action_start_user_story, UserStoryButtonState.INACTIVE),
    TEST_FINISHED(null, R.color.Gray, R.drawable.ic_user_story_default, R.color.Gray,
        0, 0, 0, 0, UserStoryButtonState.NONE),
    TEST_BROKEN(null, R.color.Gray, R.drawable.ic_user_story_default, R.color.Gray,
        0, 0, 0, 0, UserStoryButtonState.NONE);

    companion object {
        /** The status of an API status name, or null when there is none. */
        fun findStatus(statusName: String?): UserStoryStatus? =
            entries.firstOrNull { it.status != null && it.status == statusName }
    }
}
