package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterProfileAvatarInfo(
    @field:SerializedName(name = "url") val url: String? = null,
    @field:SerializedName(name = "default") val default: Boolean? = null
)
