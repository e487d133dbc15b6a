package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterPayout(
    @field:SerializedName(name = "type") val type: String? = null,
    @field:SerializedName(name = "icon_name") val iconName: String? = null,
    @field:SerializedName(name = "amount") val amount: String? = null
)
