package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PermissionItemInfo(
    @e_2(name = "allowed") val allowed: Boolean? = null,
)
