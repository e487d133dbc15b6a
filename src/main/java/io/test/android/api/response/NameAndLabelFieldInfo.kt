package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NameAndLabelFieldInfo(
    @field:SerializedName(name = "name") val name: String? = null,
    @field:SerializedName(name = "label") val label: String? = null
)
