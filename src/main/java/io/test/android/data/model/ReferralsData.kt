/*
 * Maps a referral users response to its invitation URL and tester list, using empty values
 * wherever the response or a part of it is null.
 */
package io.test.android.data.model

import io.test.android.api.response.ReferralUsersResponse

data class ReferralsData(

    val invitationUrl: String = "",
    val referredTesters: List<ReferredTesterData> = emptyList()

) {

    constructor(response: ReferralUsersResponse?) : this(
        response?.referralsMeta?.invitationUrl.orEmpty(),
        response?.referredTesters?.map {
            ReferredTesterData(it)
        } ?: emptyList()
    )
}
