/*
 * Moshi model for a profile achievement with title, description, icon URL from icon_url, and a
 * nullable count.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ProfileAchievementInfo(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "icon_url")
        val iconUrl: String? = null,
        @Json(name = "count")
        val count: Int? = null
)
