package io.test.android.api.response

import json.SerializedName

data class TesterProfileAvatarInfo(
    @field:SerializedName(name = "url") val url: String? = null,
    @field:SerializedName(name = "default") val default: Boolean? = null
)
