package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SessionComment(
    @field:JsonName(name = "id") val id: String = "",
    @field:JsonName(name = "length") var length: Int? = null,
    @field:JsonName(name = "extention_reason") val extensionReason: String? = ""
)
