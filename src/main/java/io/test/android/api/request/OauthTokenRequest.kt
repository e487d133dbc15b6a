package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class OauthTokenRequest(
    @field:e_2(name = "client_id") val clientId: String,
    @field:e_2(name = "client_secret") val clientSecret: String,
    @field:e_2(name = "code") val code: String?, // Authorization Code
    @field:e_2(name = "code_verifier") val codeVerifier: String,
    @field:e_2(name = "redirect_uri") val redirectUri: String,
    @field:e_2(name = "grant_type") val grantType: String
)
