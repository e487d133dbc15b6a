package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ExternalBugDescription(
    @field:SerializedName(name = "markdown") val markdownText: String = "",
    @field:SerializedName(name = "html") val htmlText: String = ""
)
