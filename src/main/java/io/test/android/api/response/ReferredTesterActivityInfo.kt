/*
 * One activity of a referred tester: its description, points and is_done completion flag, each
 * nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferredTesterActivityInfo(
        @Json(name = "description") val description: String? = null,
        @Json(name = "points") val points: Int? = null,
        @Json(name = "is_done") val done: Boolean? = null
)
