package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MePermissionResponse(
    @e_2(name = "tester_permission")
    val profilePermission: MePermissionInfo? = null
)
