package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.AttachmentItem

data class TestCaseStepExecutionDataRequest(
        @e_2(name = "test_case_step_id")
        val stepId: String? = null,
        @e_2(name = "tester_answer")
        val testerAnswer: String? = null,
        @e_2(name = "status")
        val status: String? = null,
        @e_2(name = "attachments")
        val attachmentData: List<AttachmentItem>? = null
)
