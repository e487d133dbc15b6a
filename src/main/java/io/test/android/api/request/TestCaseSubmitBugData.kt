/*
 * Bug report body for a test case, holding the title, the actual and expected results, the
 * reproduction steps and the attachments.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.StepItem

/**
 * Every field defaults to an empty string or an empty list rather than null. The steps go out
 * under the bug_steps_attributes key.
 */
data class TestCaseSubmitBugData(
        @Json(name = "title")
        val title: String = "",
        @Json(name = "actual_result")
        val actualResult: String = "",
        @Json(name = "expected_result")
        val expectedResult: String = "",
        @Json(name = "bug_steps_attributes")
        val steps: List<StepItem> = listOf(),
        @Json(name = "attachments")
        val attachments: List<AttachmentItem> = listOf()
)
