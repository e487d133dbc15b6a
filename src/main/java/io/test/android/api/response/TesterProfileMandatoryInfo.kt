package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterProfileMandatoryInfo(
    @field:SerializedName(name = "title") val title: String? = null,
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "items") val mandatoryItems: List<MandatoryProfileItemInfo>? = null
)
