package io.test.android.api.request

import D7.e_2

data class InvitationDataToAccept(
    @field:e_2(name = "device_id") val deviceId: String,
    @field:e_2(name = "terms") val acceptTerms: Boolean
)
