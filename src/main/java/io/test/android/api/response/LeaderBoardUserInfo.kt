/*
 * One leaderboard user read from JSON; screenname maps to name, and a missing badges_count stays
 * null rather than zero.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LeaderBoardUserInfo(
        @JsonName(name = "id")
        val id: String? = null,
        @JsonName(name = "screenname")
        val name: String? = null,
        @JsonName(name = "badges_count")
        val badgesCount: Int? = null,
        @JsonName(name = "avatar_url")
        val avatarUrl: String? = null
)
