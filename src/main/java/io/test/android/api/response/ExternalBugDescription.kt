/*
 * Holds a bug description in markdown and HTML forms, each an empty string by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ExternalBugDescription(
    @SerializedName(name = "markdown") val markdownText: String = "",
    @SerializedName(name = "html") val htmlText: String = ""
)
