package io.test.android.api.response

import D7.SerializedName

data class TesterInvitationAccess(
    @SerializedName(name = "id") val id: String? = null
)
