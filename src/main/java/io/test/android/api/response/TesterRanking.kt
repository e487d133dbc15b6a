package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterRanking(
    @field:e_2(name = "tester") val tester: RankHolder? = null,
    @field:e_2(name = "points") val points: Int? = null,
    @field:e_2(name = "rank") val rank: Int? = null
)
