/*
 * Moshi model for a profile reply: each property reads the JSON key named in its annotation, so
 * Kotlin names such as avatar and isDeviceInfoCompleted differ from the wire names. Nested objects
 * and lists are parsed through their own model classes.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so callers must handle null for any key the
 * reply omits or sends as null.
 */
data class MeResponse(
    @Json(name = "screenname")
    val screenName: String? = null,

    @Json(name = "membership_status")
    val membershipStatus: String? = null,

    @Json(name = "avatar_url")
    val avatar: String? = null,

    @Json(name = "bio")
    val bio: String? = null,

    @Json(name = "balance")
    val balance: Double? = null,

    @Json(name = "reliability")
    val reliability: Int? = null,

    @Json(name = "quality")
    val quality: Int? = null,

    @Json(name = "devices_info_completed")
    val isDeviceInfoCompleted: Boolean? = null,

    @Json(name = "languages_info_completed")
    val isLanguagesInfoCompleted: Boolean? = null,

    @Json(name = "billing_info")
    val billingInfo: TesterBillingInfo? = null,

    @Json(name = "counters")
    val counters: ProfileCountersInfo? = null,

    @Json(name = "badges")
    val badges: List<BadgeInfo>? = null,

    @Json(name = "level")
    val level: ProfileLevelInfo? = null,

    @Json(name = "profile_achievements")
    val achievements: List<ProfileAchievementInfo>? = null,

    @Json(name = "profile_perks")
    val perks: List<ProfilePerkInfo>? = null,
)
