package io.test.android.api.response

import json.JsonName

internal data class WebSsoTokenResponse(
    @field:JsonName(name = "token")
    val token: String? = null
)
