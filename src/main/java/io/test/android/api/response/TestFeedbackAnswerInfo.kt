package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Сведения об оценке
 */
data class TestFeedbackAnswerInfo(@Json(name = "id")
                                  val id: String? = null,
                                  @Json(name = "answer")
                                  val answer: String? = null,
                                  @Json(name = "rating")
                                  val rating: Int? = null)
