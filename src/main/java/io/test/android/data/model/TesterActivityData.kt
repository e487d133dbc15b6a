/*
 * Converts one activity entry from the response into a model and turns its counts into progress
 * segments whose labels and colors come from its TesterActivityType. The secondary constructor
 * resolves the type from the entry's key through findActivityType and replaces missing counts with
 * zero. statuses() and totalStatus() pair those counts with the type's status names and colors,
 * while activityColor parses the type's color string.
 */
package io.test.android.data.model

import android.graphics.Color
import io.test.android.api.response.TesterActivityInfo
import progress.StatusProgressSegment

data class TesterActivityData(

                                 val name: String = "",

                                 val activityType: TesterActivityType = TesterActivityType.NONE,

                                 val totalCount: Int = 0,

                                 val approvedCount: Int = 0,

                                 val rejectedCount: Int = 0,

                                 val submitted: Boolean = false

                             ) {

    /**
     * A null or false submitted flag both become false, since only an exact true passes the
     * comparison.
     */
    constructor(info: TesterActivityInfo?) : this(
            name = info?.name.orEmpty(),
            activityType = TesterActivityType.findActivityType(info?.key.orEmpty()),
            totalCount = info?.total ?: 0,
            approvedCount = info?.approved ?: 0,
            rejectedCount = info?.rejected ?: 0,
            submitted = info?.submitted == true
    )

    // Falls back to 0 when the color string cannot be parsed
    val activityColor get() = try {
        Color.parseColor(activityType.activityColor)
    } catch (ignored: Throwable) {
        0
    }

    val nameWithColon get() = if (name.isNotBlank()) "$name:" else ""

    /**
     * The entry counts as empty when its name is blank or its type is NONE, even if it carries
     * counts.
     */
    fun isEmpty() = name.isBlank() || activityType == TesterActivityType.NONE

    /**
     * Segments go in a fixed order, approved then rejected, and each is added only when the type
     * gives it a non-blank name. The list may therefore hold zero, one or two segments.
     */
    fun statuses(): List<StatusProgressSegment> {

        val statuses = mutableListOf<StatusProgressSegment>()

        if (!activityType.approvedStatusName.isNullOrBlank()) {
            statuses += StatusProgressSegment(approvedCount,
                                              activityType.approvedStatusName,
                                              activityType.approvedStatusColor)
        }

        if (!activityType.rejectedStatusName.isNullOrBlank()) {
            statuses += StatusProgressSegment(rejectedCount,
                                              activityType.rejectedStatusName,
                                              activityType.rejectedStatusColor)
        }
        return statuses
    }

    /**
     * Unlike statuses(), this segment is always built, whatever the type's total status name is.
     */
    fun totalStatus() =
            StatusProgressSegment(totalCount,
                                  activityType.totalStatusName,
                                  activityType.totalStatusColor)
}
