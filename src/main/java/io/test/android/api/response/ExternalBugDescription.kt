package io.test.android.api.response

import serialization.SerializedName

data class ExternalBugDescription(
    @field:SerializedName(name = "markdown") val markdownText: String = "",
    @field:SerializedName(name = "html") val htmlText: String = ""
)
