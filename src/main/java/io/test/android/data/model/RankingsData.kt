/*
 * Builds ranking lists and points and refresh counters from a ranking response, then merges the
 * top and nearby ranks into one list that is used to find a tester's position.
 */
package io.test.android.data.model

import io.test.android.api.response.RankingResponse

data class RankingsData(
        val topRankings: List<TesterRankingData> = emptyList(),
        val nearTesterRankings: List<TesterRankingData> = emptyList(),
        val pointsChange: Int = 0,
        val refreshRemainingTime: Int = 0
) {
    /**
     * Any missing link in the response chain falls back to an empty list or 0.
     */
    constructor(response: RankingResponse?) : this(
            response?.rankingsInfo?.topRanks?.map { TesterRankingData(it) } ?: emptyList(),
            response?.rankingsInfo?.testerRanks?.map { TesterRankingData(it) } ?: emptyList(),
            response?.rankingsInfo?.pointsChange ?: 0,
            response?.rankingMeta?.refreshTime ?: 0
    )

    fun isNotEmpty() = topRankings.isNotEmpty() || nearTesterRankings.isNotEmpty()

    val testerRankings: List<TesterRankingData>
        get() {
            val result = mutableListOf<TesterRankingData>()
            result.addAll(topRankings)
            if (nearTesterRankings.isNotEmpty()) {
                // Negative ranks and testers already in the top list are dropped, so no entry
                // appears twice.
                val nearRankings = nearTesterRankings
                        .filter { it.rank >= 0 }
                        .filter { !topRankings.contains(it) }
                if (nearRankings.isNotEmpty()) {
                    // an empty entry separates the top ranks from the nearby ranks
                    if (result.size >= 100) result.add(100, TesterRankingData())
                    result.addAll(nearRankings)
                }
            }
            return result
        }

    /**
     * The index counts any separator entry, and -1 means the tester is not in the list.
     */
    fun getCurrentTesterIndex(testerId: String): Int {
        var index = 0
        for (data in testerRankings) {
            if (data.testerId == testerId) return index
            index++
        }
        return -1
    }

    fun getCurrentTesterRanking(testerId: String): TesterRankingData {
        var testerRanking = nearTesterRankings.firstOrNull { it.testerId == testerId } ?: TesterRankingData()
        // The near list is searched first, and the top list only when that search gave a blank
        // testerId.
        if (testerRanking.testerId.isBlank()) {
            testerRanking = topRankings.firstOrNull { it.testerId == testerId } ?: TesterRankingData()
        }
        return testerRanking
    }
}
