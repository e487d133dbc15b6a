/*
 * Body accepting an invitation for a device, with a terms-acceptance flag.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class InvitationDataToAccept(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "terms") val acceptTerms: Boolean
)
