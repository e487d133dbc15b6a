package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SingleJobItem(
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "task_id")
    val taskId: String? = null,
    @field:JsonName(name = "invitation_id")
    val invitationId: String? = null,
    @field:JsonName(name = "job_type")
    val jobType: String? = null,
    @field:JsonName(name = "job_name")
    val jobName: String? = null,
    @field:JsonName(name = "invitation_type")
    val invitationType: String? = null,
    @field:JsonName(name = "icon_name")
    val iconName: String? = null,
    @field:JsonName(name = "title")
    val title: String? = null,
    @field:JsonName(name = "subtitle")
    val subtitle: String? = null,
    @field:JsonName(name = "active")
    val active: Boolean? = null,
    @field:JsonName(name = "created_at")
    val creationDate: String? = null
)
