package io.test.android.api.request

import D7.e_2

data class TestFeedbackRequestInfo(
        @e_2(name = "answers")
        val answers: List<TestFeedbackRequestAnswerInfo>
)
