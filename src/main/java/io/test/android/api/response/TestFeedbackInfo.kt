/*
 * Describes a feedback form by its id, description and question list, each optional and defaulting
 * to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestFeedbackInfo(@Json(name = "id")
                            val id: String? = null,
                            @Json(name = "description")
                            val description: String? = null,
                            @Json(name = "questions")
                            val questions: List<TestFeedbackQuestionInfo>? = null)
