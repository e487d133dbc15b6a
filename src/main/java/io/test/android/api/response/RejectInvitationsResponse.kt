package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RejectInvitationsResponse(@e_2(name = "tester_invitation") val invitation: TesterInvitation? = null)
