package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LoginResponse(
    @field:e_2(name = "meta")
    val meta: CiroMeta? = null,

    @field:e_2(name = "user")
    val userinfo: UserInfo? = null,
)
