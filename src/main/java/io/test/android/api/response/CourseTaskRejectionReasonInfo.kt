/*
 * Moshi reads the JSON key review into comment, next to a nullable description.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseTaskRejectionReasonInfo(
    @Json(name = "review")
    val comment: String? = null,
    @Json(name = "description")
    val description: String? = null,
)
