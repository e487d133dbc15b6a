package io.test.android.api.request

import com.squareup.moshi.Json

/**
 * Request body for accepting a tester invitation
 */
class AcceptInvitationRequest(
    @Json(name = "tester_invitation")
    val invitationData: InvitationDataToAccept
) {
    /**
     * Builds the body from a device ID alone; the second argument is always true.
     */
    constructor(deviceId: String) : this(InvitationDataToAccept(deviceId, true))
}
