package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugReportConfirmationSubmitRequest(
    @field:JsonName(name = "bug_report_confirmation_execution")
    val bugReportConfirmationExecution: BugReportConfirmationExecution?
) {
    data class BugReportConfirmationExecution(
        @field:JsonName(name = "answer")
        val answer: String?,
        @field:JsonName(name = "attachments")
        val attachments: List<AttachmentItem>?,
        @field:JsonName(name = "browser_version")
        val browserVersion: String?,
        @field:JsonName(name = "comment")
        val comment: String?,
        @field:JsonName(name = "device_configuration")
        val deviceConfiguration: DeviceItem?,
        @field:JsonName(name = "screen_size")
        val screenSize: String?,
        @field:JsonName(name = "status_event")
        val statusEvent: String?
    )
}
