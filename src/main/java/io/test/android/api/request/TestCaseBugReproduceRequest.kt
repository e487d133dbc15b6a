package io.test.android.api.request

import com.squareup.moshi.Json

/** Body that reproduces a bug from a test case step, with the ids of the uploaded attachments. */
data class TestCaseBugReproduceRequest(
    @Json(name = "attachment_ids")
    val attachmentIds: List<String>,

    @Json(name = "test_case_step_id")
    val testCaseStepId: String
)
