/*
 * Mutable model that Moshi fills from invitation JSON, mapping snake_case keys such as bug_id and
 * expire_at onto properties; every field except status may be left null.
 */
package io.test.android.data.model

import com.squareup.moshi.Json as JsonName

class FensaTraInvitation(
    @JsonName(name = "id")
    var id: Int? = null,
    @JsonName(name = "bug_id")
    var bugId: Int? = null,
    @JsonName(name = "status")
    var status: String = "",
    @JsonName(name = "accepted_at")
    var acceptedAt: String? = null,
    @JsonName(name = "declined_at")
    var declinedAt: String? = null,
    @JsonName(name = "reset_at")
    var resetAt: String? = null,
    @JsonName(name = "expire_at")
    var expireAt: String? = null,
    @JsonName(name = "bug")
    var bug: Bug? = null
)
