package io.test.android.api.response

import D7.e_2

data class ReferralsMeta(@field:e_2(name = "invitation_link") val invitationUrl: String? = null)
