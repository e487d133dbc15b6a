/*
 * Holds a co-tester's profile as non-null values, built from an optional CoTesterProfileInfo where
 * each missing field falls back to an empty string, empty list or zero. isNotEmpty tells whether
 * both id and screen name contain non-blank text.
 */
package io.test.android.data.model

import io.test.android.api.response.CoTesterProfileInfo

data class CoTesterProfileData(
        val id: String = "",
        val screenName: String = "",
        val avatarUrl: String = "",
        val membershipStatus: String = "",
        val badges: List<TesterBadgeData> = emptyList(),
        val level: ProfileLevelData = ProfileLevelData(),
        val achievements: List<ProfileAchievementData> = emptyList(),
        val badgeCount: Int = 0
) {
    /**
     * A null info yields all defaults, though level still goes through ProfileLevelData with a
     * null argument.
     */
    constructor(info: CoTesterProfileInfo?) : this(
            id = info?.id.orEmpty(),
            screenName = info?.screenName.orEmpty(),
            avatarUrl = info?.avatar.orEmpty(),
            membershipStatus = info?.membershipStatus.orEmpty(),
            badges = info?.badges?.map {
                TesterBadgeData(it)
            } ?: emptyList(),
            level = ProfileLevelData(info?.level),
            achievements = info?.achievements?.map {
                ProfileAchievementData(it)
            } ?: emptyList(),
            badgeCount = info?.counters?.badgeCount ?: 0
    )

    val isNotEmpty: Boolean
        get() = !id.isBlank() && !screenName.isBlank()
}
