/*
 * Moshi-mapped permission flag. "allowed" is non-nullable with no default, so the JSON must supply
 * it.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class Permission(
    @Json(name = "allowed") val isAllowed: Boolean
)
