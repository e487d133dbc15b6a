package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterProfileBioInfo(
    @field:SerializedName(name = "key") val key: String? = null,
    @field:SerializedName(name = "label") val label: String? = null,
    @field:SerializedName(name = "value") val value: String? = null,
    @field:SerializedName(name = "placeholder") val placeholder: String? = null,
    @field:SerializedName(name = "hint") val hint: String? = null,
    @field:SerializedName(name = "editable") val editable: Boolean? = null
)
