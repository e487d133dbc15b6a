package io.test.android.api.response

import D7.e_2

data class TestFeedbackInfo(@e_2(name = "id")
                            val id: String? = null,
                            @e_2(name = "description")
                            val description: String? = null,
                            @e_2(name = "questions")
                            val questions: List<TestFeedbackQuestionInfo>? = null)
