package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TestFeedbackRequestInfo(
        @e_2(name = "answers")
        val answers: List<TestFeedbackRequestAnswerInfo>
)
