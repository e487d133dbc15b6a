/*
 * Describes one answer option on a course page, renaming the text, image_url and type keys to
 * answer-prefixed properties.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CoursePageAnswerOptionInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "text") val answerText: String? = null,
    @Json(name = "image_url") val answerImageUrl: String? = null,
    @Json(name = "type") val answerType: String? = null,
)
