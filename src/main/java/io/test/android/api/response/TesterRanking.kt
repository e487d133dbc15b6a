/*
 * Moshi decodes one ranking entry into the tester holder, their points and their rank, and each is
 * null when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterRanking(
    @Json(name = "tester") val tester: RankHolder? = null,
    @Json(name = "points") val points: Int? = null,
    @Json(name = "rank") val rank: Int? = null
)
