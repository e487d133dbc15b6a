package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BrineTroSectionInfo(
    @field:SerializedName(name = "type") val type: String? = null,
    @field:SerializedName(name = "title") val title: String? = null,
    @field:SerializedName(name = "items") val sectionItems: List<BrineTroSectionItemInfo>? = null
)
