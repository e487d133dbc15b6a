/*
 * Holds a profile perk: title, description, icon URL and academy URL, each read from JSON by
 * Moshi, and every field may be null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ProfilePerkInfo(
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "icon_url") val iconUrl: String? = null,
    @SerializedName(name = "academy_url") val academyUrl: String? = null
)
