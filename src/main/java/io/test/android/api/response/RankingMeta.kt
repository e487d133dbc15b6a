/*
 * Holds seconds_till_next_update from JSON, or null when that key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RankingMeta(
    @Json(name = "seconds_till_next_update") val refreshTime: Int? = null
)
