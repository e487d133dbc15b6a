package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BrineTroSectionItemConditionInfo(
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "hint") val hint: String? = null,
    @field:SerializedName(name = "is_met") val filled: Boolean? = null
)
