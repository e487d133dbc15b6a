package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationAccess(
    @field:JsonName(name = "id")
    var id: Int?
)
