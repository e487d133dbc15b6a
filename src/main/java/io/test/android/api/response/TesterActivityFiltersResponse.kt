/*
 * Carries the activity filters read from the JSON key filters.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterActivityFiltersResponse(
    @Json(name = "filters") val filters: TesterActivityFiltersInfo? = null
)
