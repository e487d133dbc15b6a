/*
 * Holds the list of badges read from the "badges" key, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetBadgesResponse(
    @Json(name = "badges")
    val badges: List<BadgeInfo>? = null
)
