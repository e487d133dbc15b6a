/*
 * Moshi wrapper whose single nullable field comes from the tester_permission key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class MePermissionResponse(
    @Json(name = "tester_permission")
    val profilePermission: MePermissionInfo? = null
)
