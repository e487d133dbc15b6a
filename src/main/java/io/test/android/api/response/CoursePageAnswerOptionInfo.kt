package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageAnswerOptionInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "text") val answerText: String? = null,
    @e_2(name = "image_url") val answerImageUrl: String? = null,
    @e_2(name = "type") val answerType: String? = null,
)
