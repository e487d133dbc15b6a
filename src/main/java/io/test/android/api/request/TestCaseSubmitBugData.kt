package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.StepItem

data class TestCaseSubmitBugData(
        @e_2(name = "title")
        val title: String = "",
        @e_2(name = "actual_result")
        val actualResult: String = "",
        @e_2(name = "expected_result")
        val expectedResult: String = "",
        @e_2(name = "bug_steps_attributes")
        val steps: List<StepItem> = listOf(),
        @e_2(name = "attachments")
        val attachments: List<AttachmentItem> = listOf()
)
