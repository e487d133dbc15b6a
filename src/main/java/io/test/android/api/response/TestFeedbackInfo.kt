package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestFeedbackInfo(@e_2(name = "id")
                            val id: String? = null,
                            @e_2(name = "description")
                            val description: String? = null,
                            @e_2(name = "questions")
                            val questions: List<TestFeedbackQuestionInfo>? = null)
