/*
 * Top-level ranking payload pairing the tester_ranking and meta objects; either may be null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RankingResponse(
    @Json(name = "tester_ranking") val rankingsInfo: RankingsInfo? = null,
    @Json(name = "meta") val rankingMeta: RankingMeta? = null
)
