package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class OauthTokenRequest(
    @e_2(name = "client_id") val clientId: String,
    @e_2(name = "client_secret") val clientSecret: String,
    @e_2(name = "code") val code: String?, // Authorization Code
    @e_2(name = "code_verifier") val codeVerifier: String,
    @e_2(name = "redirect_uri") val redirectUri: String,
    @e_2(name = "grant_type") val grantType: String
)
