/*
 * Moshi model wrapping the tester_invitation object, which is null when the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class AcceptInvitationsResponse(
    @Json(name = "tester_invitation")
    val invitation: TesterInvitation? = null
)
