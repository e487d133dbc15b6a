package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MeResponse(
    @e_2(name = "screenname")
    val screenName: String? = null,

    @e_2(name = "membership_status")
    val membershipStatus: String? = null,

    @e_2(name = "avatar_url")
    val avatar: String? = null,

    @e_2(name = "bio")
    val bio: String? = null,

    @e_2(name = "balance")
    val balance: Double? = null,

    @e_2(name = "reliability")
    val reliability: Int? = null,

    @e_2(name = "quality")
    val quality: Int? = null,

    @e_2(name = "devices_info_completed")
    val isDeviceInfoCompleted: Boolean? = null,

    @e_2(name = "languages_info_completed")
    val isLanguagesInfoCompleted: Boolean? = null,

    @e_2(name = "billing_info")
    val billingInfo: TesterBillingInfo? = null,

    @e_2(name = "counters")
    val counters: ProfileCountersInfo? = null,

    @e_2(name = "badges")
    val badges: List<BadgeInfo>? = null,

    @e_2(name = "level")
    val level: ProfileLevelInfo? = null,

    @e_2(name = "profile_achievements")
    val achievements: List<ProfileAchievementInfo>? = null,

    @e_2(name = "profile_perks")
    val perks: List<ProfilePerkInfo>? = null,
)
