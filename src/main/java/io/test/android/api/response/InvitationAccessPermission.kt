/*
 * Maps the "can_access_invitations_list" JSON flag into isAllowed, defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationAccessPermission(
    @JsonName(name = "can_access_invitations_list")
    val isAllowed: Boolean? = null
)
