package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class Permission(
    @e_2(name = "allowed") val isAllowed: Boolean
)
