package io.test.android.api.response

import D7.e_2

data class MePermissionResponse(
    @field:e_2(name = "tester_permission")
    val profilePermission: MePermissionInfo? = null
)
