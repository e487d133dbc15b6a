package io.test.android.data.model

import com.squareup.moshi.Json as JsonName

class FensaTraInvitation(
    @field:JsonName(name = "id")
    var id: Int? = null,
    @field:JsonName(name = "bug_id")
    var bugId: Int? = null,
    @field:JsonName(name = "status")
    var status: String = "",
    @field:JsonName(name = "accepted_at")
    var acceptedAt: String? = null,
    @field:JsonName(name = "declined_at")
    var declinedAt: String? = null,
    @field:JsonName(name = "reset_at")
    var resetAt: String? = null,
    @field:JsonName(name = "expire_at")
    var expireAt: String? = null,
    @field:JsonName(name = "bug")
    var bug: Bug? = null
)
