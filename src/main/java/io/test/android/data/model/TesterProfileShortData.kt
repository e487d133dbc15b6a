/*
 * A parcelable short tester profile, built either from a full co-tester profile or from a ranking
 * entry. The ranking path leaves the membership status at its empty default.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.support.StringUtils

@Parcelize
data class TesterProfileShortData(
    val id: String = "",
    val screenName: String = "",
    val avatarUrl: String = "",
    val membershipStatus: String = ""
) : Parcelable {
    constructor(profile: CoTesterProfileData) : this(
        id = profile.id,
        screenName = profile.screenName,
        avatarUrl = profile.avatarUrl,
        membershipStatus = profile.membershipStatus
    )

    constructor(ranking: TesterRankingData) : this(
        id = ranking.testerId,
        screenName = ranking.testerName,
        avatarUrl = ranking.avatarUrl
    )

    /**
     * The profile counts as non-empty only when both the id and the screen name are non-blank. The
     * avatar and the status are not checked.
     */
    fun isNotEmpty(): Boolean {
        return !StringUtils.isBlank(id) && !StringUtils.isBlank(screenName)
    }
}
