/*
 * Holds a prompt output's summary text and its per-field guidance observations, both optional.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseBugPromptOutputInfo(
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "fields") val fields: List<BugFieldGuidanceObservationInfo>? = null,
)
