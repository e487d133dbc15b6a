/*
 * Carries one installation token, serialized under "installation_token".
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class RegisteredDevicesFilter(
    @Json(name = "installation_token")
    val token: String
)
