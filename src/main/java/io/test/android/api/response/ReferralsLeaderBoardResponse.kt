/*
 * Moshi model of the leaderboard response, pairing its meta object with the JSON leaderboard
 * array; both nullable, defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralsLeaderBoardResponse(
        @Json(name = "meta") val leaderBoardMeta: LeaderBoardMeta? = null,
        @Json(name = "leaderboard") val leaderBoardTesters: List<LeaderBoardUserInfo>? = null
)
