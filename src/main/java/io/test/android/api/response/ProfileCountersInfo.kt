/*
 * Moshi model that reads the JSON key badges into badgeCount.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ProfileCountersInfo(
        @Json(name = "badges")
        val badgeCount: Int? = null
)
