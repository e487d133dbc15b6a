package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterRanking(
    @e_2(name = "tester") val tester: RankHolder? = null,
    @e_2(name = "points") val points: Int? = null,
    @e_2(name = "rank") val rank: Int? = null
)
