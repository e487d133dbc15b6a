package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SingleJobMeta(
    @field:JsonName(name = "count")
    val count: Int? = null,
    @field:JsonName(name = "permissions")
    val permission: SingleJobPermission? = null,
    @field:JsonName(name = "tester")
    val testerStatus: InvitedTesterStatusInfo? = null,
    @field:JsonName(name = "course")
    val courseInfo: AcademyCourseInfo? = null,
    @field:JsonName(name = "title")
    val title: String? = null,
    @field:JsonName(name = "description")
    val description: String? = null,
    @field:JsonName(name = "buttons")
    val emptyStateActions: List<EmptyStateActionItemInfo>? = null
)
