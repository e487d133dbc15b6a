package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Сведения об оценке
 */
data class TestFeedbackAnswerInfo(@e_2(name = "id")
                                  val id: String? = null,
                                  @e_2(name = "answer")
                                  val answer: String? = null,
                                  @e_2(name = "rating")
                                  val rating: Int? = null)
