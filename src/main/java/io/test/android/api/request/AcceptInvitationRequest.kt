package io.test.android.api.request

import com.squareup.moshi.Json as e_2

/**
 * Request body for accepting a tester invitation
 */
class AcceptInvitationRequest(
    @e_2(name = "tester_invitation")
    val invitationData: InvitationDataToAccept
) {
    constructor(deviceId: String) : this(InvitationDataToAccept(deviceId, true))
}
