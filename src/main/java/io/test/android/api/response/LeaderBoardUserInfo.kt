package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LeaderBoardUserInfo(
        @field:JsonName(name = "id")
        val id: String? = null,
        @field:JsonName(name = "screenname")
        val name: String? = null,
        @field:JsonName(name = "badges_count")
        val badgesCount: Int? = null,
        @field:JsonName(name = "avatar_url")
        val avatarUrl: String? = null
)
