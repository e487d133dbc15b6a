/*
 * Holds one tester invitation decoded by Moshi; each @Json name is the JSON key a property reads.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * Absent keys give null, except status, which defaults to an empty string; invitedDeviceId is read
 * from test_scenario_requirement_id.
 */
data class TesterInvitation(
    @SerializedName(name = "id") val id: String? = null,
    @SerializedName(name = "status") val status: String = "",
    @SerializedName(name = "test_scenario_requirement_id") val invitedDeviceId: String? = null,
    @SerializedName(name = "campaign_test") val campaignTest: Boolean? = null,
    @SerializedName(name = "counters") val counters: InvitationCountersInfo? = null,
    @SerializedName(name = "tester_invitation_access") val access: TesterInvitationAccess? = null,
    @SerializedName(name = "test_cycle") val testCycle: TestCycle? = null,
    @SerializedName(name = "requested_devices") val requestedDevices: List<RequestedDevice>? = null
)
