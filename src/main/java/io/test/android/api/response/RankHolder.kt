package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RankHolder(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "screenname") val screenName: String? = null,
    @e_2(name = "avatar_url") val avatarUrl: String? = null,
    @e_2(name = "level") val profileLevel: ProfileLevelInfo? = null
)
