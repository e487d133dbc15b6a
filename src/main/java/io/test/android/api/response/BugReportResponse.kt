package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Response model for bug report.
 *
 * @property bugReport Detailed bug report model.
 */
data class BugReportResponse(
        @JsonName(name = "bug")
        val bugReport: BugReport? = null
)
