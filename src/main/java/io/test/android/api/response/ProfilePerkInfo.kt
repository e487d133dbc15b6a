package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ProfilePerkInfo(
    @field:SerializedName(name = "title") val title: String? = null,
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "icon_url") val iconUrl: String? = null,
    @field:SerializedName(name = "academy_url") val academyUrl: String? = null
)
