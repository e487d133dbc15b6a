/*
 * Turns a possibly null execution response into a model, mapping its raw status string through
 * BugConfirmationStatus.findStatus.
 */
package io.test.android.data.model

import io.test.android.api.response.RunningBugReportConfirmationExecution

data class RunningBugReportConfirmationExecutionData(
    val createdAt: String? = "",
    val id: String? = "",
    val status: BugConfirmationStatus? = null,
    val timeLeft: Int? = 0
) {

    /**
     * A null execution gives null fields, and a missing status is passed to findStatus as an empty
     * string.
     */
    constructor(execution: RunningBugReportConfirmationExecution?) : this(
        execution?.createdAt,
        execution?.id,
        BugConfirmationStatus.findStatus(execution?.status ?: ""),
        execution?.timeLeft
    )

}
