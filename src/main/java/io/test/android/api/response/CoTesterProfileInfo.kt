/*
 * Maps a co-tester profile from JSON, nesting counters, badges, level and achievements as their
 * own types.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so any key missing from the payload leaves that field empty.
 */
data class CoTesterProfileInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "screenname") val screenName: String? = null,
    @Json(name = "avatar_url") val avatar: String? = null,
    @Json(name = "membership_status") val membershipStatus: String? = null,
    @Json(name = "counters") val counters: ProfileCountersInfo? = null,
    @Json(name = "badges") val badges: List<BadgeInfo>? = null,
    @Json(name = "level") val level: ProfileLevelInfo? = null,
    @Json(name = "profile_achievements") val achievements: List<ProfileAchievementInfo>? = null,
)
