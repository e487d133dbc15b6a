package io.test.android.api.request

import com.squareup.moshi.Json

data class WebSsoTokenRequest(
    @field:Json(name = "client_id")
    val clientId: String,
    @field:Json(name = "purpose")
    val purpose: String
)
