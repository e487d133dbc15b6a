/*
 * Turns a possibly null invited-tester response into two flags defaulting to false plus a profile
 * status looked up from its status type.
 */
package io.test.android.data.model

import io.test.android.api.response.InvitedTesterStatusInfo

data class TesterProfileAttributesData(
    val epam: Boolean = false,
    val campaign: Boolean = false,
    val testerStatus: TesterProfileStatus = TesterProfileStatus.UNKNOWN
) {
    constructor(invitedTesterStatus: InvitedTesterStatusInfo?) : this(
        epam = invitedTesterStatus?.epam ?: false,
        campaign = invitedTesterStatus?.campaign ?: false,
        testerStatus = TesterProfileStatus.findStatus(invitedTesterStatus?.statusType),
    )

    /**
     * True only for an ONBOARDING tester whose campaign flag is set and epam flag is not; any
     * other status gives false.
     */
    val isCampaignOnboarding: Boolean
            get() = testerStatus == TesterProfileStatus.ONBOARDING && campaign && !epam
}
