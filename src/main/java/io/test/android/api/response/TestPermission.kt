package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Defines test permissions. You need to check the type of permission you need for a particular action.
 *
 * @see [TestPermissionResponse]
 */
data class TestPermission(
    /**
     * Indicates whether it is allowed to create a bug report.
     */
    @Json(name = "create_bug")
    var createBugPermission: Permission? = null,
    /**
     * Indicates whether it is allowed to create a custom report.
     */
    @Json(name = "create_custom_report")
    var createCustomReportPermission: Permission? = null,
    /**
     * Indicates whether it is allowed to quit the current test.
     */
    @Json(name = "quit_test")
    var quitTestPermission: Permission? = null,
    /**
     * Indicates whether it is allowed to create a session report.
     */
    @Json(name = "create_session_report")
    var createSessionReportPermission: Permission? = null,
    /**
     * Indicates whether it is allowed to create a user story.
     */
    @Json(name = "create_user_story")
    var createUserStoryPermission: Permission? = null
) {
    /**
     * True when the bug permission is present and allowed.
     */
    val canCreateBug: Boolean
        get() = createBugPermission?.isAllowed ?: false
    /**
     * True when the custom report permission is present and allowed.
     */
    val canCreateCustomReport: Boolean
        get() = createCustomReportPermission?.isAllowed ?: false
    /**
     * True when the session report permission is present and allowed.
     */
    val canCreateSessionReport: Boolean
        get() = createSessionReportPermission?.isAllowed ?: false
    /**
     * True when the user story permission is present and allowed.
     */
    val canCreateUserStory: Boolean
        get() = createUserStoryPermission?.isAllowed ?: false
    /**
     * True when the quit test permission is present and allowed.
     */
    val canQuitTest: Boolean
        get() = quitTestPermission?.isAllowed ?: false
}
