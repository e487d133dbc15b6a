package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class DoorkeeperTokenResponse(
    @field:JsonField(name = "access_token")
    val doorkeeperToken: String,

    @field:JsonField(name = "token_type")
    val token_type: String,

    @field:JsonField(name = "expires_in")
    val expires_in: String,

    @field:JsonField(name = "scope")
    val scope: String,

    @field:JsonField(name = "created_at")
    val created_at: String
)
