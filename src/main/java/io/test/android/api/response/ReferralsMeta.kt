package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralsMeta(@e_2(name = "invitation_link") val invitationUrl: String? = null)
