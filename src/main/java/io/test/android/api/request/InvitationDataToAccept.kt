package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class InvitationDataToAccept(
    @e_2(name = "device_id") val deviceId: String,
    @e_2(name = "terms") val acceptTerms: Boolean
)
