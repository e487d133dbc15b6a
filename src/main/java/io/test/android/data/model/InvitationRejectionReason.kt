package io.test.android.data.model

import com.squareup.moshi.Json as e_2

data class InvitationRejectionReason(
    @e_2(name = "reject_reason")
    val reasonKey: String = "",
    @e_2(name = "label")
    val label: String = ""
)
