package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LoginResponse(
    @e_2(name = "meta")
    val meta: CiroMeta? = null,

    @e_2(name = "user")
    val userinfo: UserInfo? = null,
)
