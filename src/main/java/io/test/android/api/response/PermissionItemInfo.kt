/*
 * Reads the same "allowed" key as Permission, but here it may be missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PermissionItemInfo(
    @Json(name = "allowed") val allowed: Boolean? = null,
)
