/*
 * Moshi-mapped JSON model holding a nullable numeric invitation access id.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationAccess(
    @JsonName(name = "id")
    var id: Int?
)
