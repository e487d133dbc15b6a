/*
 * Session comment from JSON; only length is mutable, and extensionReason defaults to empty.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SessionComment(
    @JsonName(name = "id") val id: String = "",
    @JsonName(name = "length") var length: Int? = null,
    @JsonName(name = "extention_reason") val extensionReason: String? = ""
)
