package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RankingResponse(
    @e_2(name = "tester_ranking") val rankingsInfo: RankingsInfo? = null,
    @e_2(name = "meta") val rankingMeta: RankingMeta? = null
)
