package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoTesterProfileInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "screenname") val screenName: String? = null,
    @e_2(name = "avatar_url") val avatar: String? = null,
    @e_2(name = "membership_status") val membershipStatus: String? = null,
    @e_2(name = "counters") val counters: ProfileCountersInfo? = null,
    @e_2(name = "badges") val badges: List<BadgeInfo>? = null,
    @e_2(name = "level") val level: ProfileLevelInfo? = null,
    @e_2(name = "profile_achievements") val achievements: List<ProfileAchievementInfo>? = null,
)
