/*
 * Device registration result; both fields are non-null and have no defaults.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RegisterDeviceResponse(
        @Json(name = "id") val id: String,
        @Json(name = "registered_device") val registeredDevice: RegisteredDeviceInfo
)
