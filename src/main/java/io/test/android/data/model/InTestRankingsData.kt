/*
 * Holds a team's tester rankings, its leader and the viewer's tester id, built from a nullable
 * TestTeamInfo with empty defaults. The viewer's own ranking is found by matching that id against
 * the leader first, then the list.
 */
package io.test.android.data.model

import io.test.android.api.response.TestTeamInfo

data class InTestRankingsData(
    val testerRankings: List<TesterRankingData> = emptyList(),
    val teamLeaderData: TesterRankingData = TesterRankingData(),
    val currentTesterId: String = ""
) {
    constructor(info: TestTeamInfo?) : this(
        info?.testers?.map { TesterRankingData(it) }.orEmpty(),
        TesterRankingData(info?.teamLeader),
        info?.currentTesterId.orEmpty()
    )

    /**
     * Returns the position of the first tester whose id matches currentTesterId, or -1 when the id
     * is blank or not in the list.
     */
    val currentTesterIndex: Int
        get() {
            if (currentTesterId.isBlank()) return -1
            for ((index, value) in testerRankings.withIndex()) {
                if (value.testerId == currentTesterId) {
                    return index
                }
            }

            return -1
        }

    val currentTesterRanking: TesterRankingData
        get() {
            val index = currentTesterIndex
            // The leader check runs before the index lookup, so a leader who is not in
            // testerRankings still resolves. An index of -1 yields an empty TesterRankingData.
            if (isTeamLeader()) return teamLeaderData
            else return if (index in 0 until testerRankings.size) testerRankings[index]
            else TesterRankingData()
        }


    fun isNotEmpty() = testerRankings.isNotEmpty() || currentTesterId.isNotBlank()

    fun isTeamLeader() = currentTesterId.isNotBlank() && teamLeaderData.testerId == currentTesterId
}
