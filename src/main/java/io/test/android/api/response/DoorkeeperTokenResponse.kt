/*
 * Carries the token reply parsed by Moshi, exposing the JSON access_token key as doorkeeperToken
 * and keeping the other keys under their JSON names.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

/**
 * All five fields are non-null Strings with no default values, unlike the other response classes
 * here.
 */
data class DoorkeeperTokenResponse(
    @JsonField(name = "access_token")
    val doorkeeperToken: String,

    @JsonField(name = "token_type")
    val token_type: String,

    @JsonField(name = "expires_in")
    val expires_in: String,

    @JsonField(name = "scope")
    val scope: String,

    @JsonField(name = "created_at")
    val created_at: String
)
