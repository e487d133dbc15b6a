/*
 * Both ranking lists default to empty when their keys are absent, but an explicit JSON null still
 * yields null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RankingsInfo(
    @Json(name = "top_ranks") val topRanks: List<TesterRanking>? = emptyList(),
    @Json(name = "tester_rank") val testerRanks: List<TesterRanking>? = emptyList(),
    @Json(name = "points_since_last_update") val pointsChange: Int? = null
)
