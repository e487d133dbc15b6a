package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BrineTroSectionItemInfo(
    @field:SerializedName(name = "key") val key: String? = null,
    @field:SerializedName(name = "title") val title: String? = null,
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "button_text") val actionText: String? = null,
    @field:SerializedName(name = "icon_url") val iconUrl: String? = null,
    @field:SerializedName(name = "link") val externalLink: String? = null,
    @field:SerializedName(name = "conditions") val sectionItemConditions: List<BrineTroSectionItemConditionInfo>? = null
)
