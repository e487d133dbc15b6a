package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugPermissionsResponse(
    @e_2(name = "bug_permission")
    var bugPermission: BugPermission
)
