/*
 * Moshi model holding the single token field returned for web SSO.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class WebSsoTokenResponse(
    @JsonName(name = "token")
    val token: String? = null
)
