/*
 * Moshi-mapped single job entry, mapping snake_case JSON keys onto camelCase properties.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Every property defaults to null, so a response that leaves out any key still builds an item;
 * created_at stays a raw string and is not parsed into a date.
 */
data class SingleJobItem(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "task_id")
    val taskId: String? = null,
    @JsonName(name = "invitation_id")
    val invitationId: String? = null,
    @JsonName(name = "job_type")
    val jobType: String? = null,
    @JsonName(name = "job_name")
    val jobName: String? = null,
    @JsonName(name = "invitation_type")
    val invitationType: String? = null,
    @JsonName(name = "icon_name")
    val iconName: String? = null,
    @JsonName(name = "title")
    val title: String? = null,
    @JsonName(name = "subtitle")
    val subtitle: String? = null,
    @JsonName(name = "active")
    val active: Boolean? = null,
    @JsonName(name = "created_at")
    val creationDate: String? = null
)
