/*
 * JSON body requesting a web SSO token for a client and purpose.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class WebSsoTokenRequest(
    @Json(name = "client_id")
    val clientId: String,
    @Json(name = "purpose")
    val purpose: String
)
