/*
 * Turns one possibly null API job item into an app-side record whose text and flag fields are
 * never null.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleJobItem
import java.util.Date
import app.support.TimeFormatter

/**
 * The invitation type and creation date are the only nullable fields; they hold whatever the
 * lookup and the date parser return.
 */
data class SingleJob(
    val id: String,
    val taskId: String,
    val invitationId: String,
    val jobName: String,
    val jobType: String,
    val invitationType: SingleJobInvitationType?,
    val iconName: String,
    val title: String,
    val subtitle: String,
    val active: Boolean,
    val creationDate: Date?
) {
    /**
     * A null item, or any null field in it, becomes an empty string or false, so a missing
     * response still yields a SingleJob.
     */
    constructor(item: SingleJobItem?) : this(
        id = item?.id ?: "",
        taskId = item?.taskId ?: "",
        invitationId = item?.invitationId ?: "",
        jobName = item?.jobName ?: "",
        jobType = item?.jobType ?: "",
        invitationType = SingleJobInvitationType.findInvitationType(item?.invitationType),
        iconName = item?.iconName ?: "",
        title = item?.title ?: "",
        subtitle = item?.subtitle ?: "",
        active = item?.active ?: false,
        creationDate = TimeFormatter.parseUtcDate(item?.creationDate)
    )
}
