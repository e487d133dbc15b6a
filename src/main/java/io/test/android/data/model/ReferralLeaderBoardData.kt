/*
 * Builds a leaderboard from a response, taking the invitation URL from its metadata and mapping
 * each tester, while missing parts become "" or an empty list.
 */
package io.test.android.data.model

import io.test.android.api.response.ReferralsLeaderBoardResponse

data class ReferralLeaderBoardData(
        val invitationUrl: String = "",
        val testers: List<LeaderBoardTesterData> = emptyList()
) {
    constructor(response: ReferralsLeaderBoardResponse?) : this(
            response?.leaderBoardMeta?.invitationUrl ?: "",
            response?.leaderBoardTesters?.map { LeaderBoardTesterData(it) } ?: emptyList()
    )
}
