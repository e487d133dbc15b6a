/*
 * Moshi-mapped metadata for a job listing: a count, access permissions, tester and course details,
 * and the title, description and buttons shown for an empty state.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SingleJobMeta(
    @JsonName(name = "count")
    val count: Int? = null,
    @JsonName(name = "permissions")
    val permission: SingleJobPermission? = null,
    @JsonName(name = "tester")
    val testerStatus: InvitedTesterStatusInfo? = null,
    @JsonName(name = "course")
    val courseInfo: AcademyCourseInfo? = null,
    @JsonName(name = "title")
    val title: String? = null,
    @JsonName(name = "description")
    val description: String? = null,
    @JsonName(name = "buttons")
    val emptyStateActions: List<EmptyStateActionItemInfo>? = null
)
