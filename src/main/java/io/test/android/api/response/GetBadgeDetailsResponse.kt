/*
 * Holds a single badge read from the "badge" key, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetBadgeDetailsResponse(
    @Json(name = "badge")
    val badge: BadgeInfo? = null
)
