package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Response model for bug report confirmation.
 *
 * @property bugReportConfirmation Detailed bug report confirmation model.
 */
data class BugReportConfirmationResponse(
        @JsonName(name = "bug_report_confirmation")
        val bugReportConfirmation: BugReportConfirmation
)
