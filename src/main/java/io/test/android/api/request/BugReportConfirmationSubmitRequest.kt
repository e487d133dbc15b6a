/*
 * Request body for submitting a bug report confirmation, nesting the execution object under the
 * key bug_report_confirmation_execution, which may itself be null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugReportConfirmationSubmitRequest(
    @JsonName(name = "bug_report_confirmation_execution")
    val bugReportConfirmationExecution: BugReportConfirmationExecution?
) {
    /**
     * Every field maps to one snake_case JSON key and none has a default, so callers must pass all
     * seven arguments and use null for anything absent.
     */
    data class BugReportConfirmationExecution(
        @JsonName(name = "answer")
        val answer: String?,
        @JsonName(name = "attachments")
        val attachments: List<AttachmentItem>?,
        @JsonName(name = "browser_version")
        val browserVersion: String?,
        @JsonName(name = "comment")
        val comment: String?,
        @JsonName(name = "device_configuration")
        val deviceConfiguration: DeviceItem?,
        @JsonName(name = "screen_size")
        val screenSize: String?,
        @JsonName(name = "status_event")
        val statusEvent: String?
    )
}
