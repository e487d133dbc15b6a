/*
 * Moshi model for a login reply holding optional meta and user objects.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "meta")
    val meta: CiroMeta? = null,

    @Json(name = "user")
    val userinfo: UserInfo? = null,
)
