package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EnvironmentTestInfo(
    @field:SerializedName(name = "page_url") val pageUrl: String? = null,
    @field:SerializedName(name = "description") val description: String? = null
)
