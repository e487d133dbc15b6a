package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RankingsInfo(
    @e_2(name = "top_ranks") val topRanks: List<TesterRanking>? = emptyList(),
    @e_2(name = "tester_rank") val testerRanks: List<TesterRanking>? = emptyList(),
    @e_2(name = "points_since_last_update") val pointsChange: Int? = null
)
