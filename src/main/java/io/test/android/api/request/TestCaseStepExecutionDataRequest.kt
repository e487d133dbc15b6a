/*
 * Request body for one executed test case step. Every field is nullable and defaults to null, and
 * Moshi maps each property to its snake_case key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem

data class TestCaseStepExecutionDataRequest(
        @Json(name = "test_case_step_id")
        val stepId: String? = null,
        @Json(name = "tester_answer")
        val testerAnswer: String? = null,
        @Json(name = "status")
        val status: String? = null,
        @Json(name = "attachments")
        val attachmentData: List<AttachmentItem>? = null
)
