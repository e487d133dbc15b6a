/*
 * Turns a nullable leaderboard response into a non-null tester record, replacing each missing
 * field with a blank or zero default.
 */
package io.test.android.data.model

import io.test.android.api.response.LeaderBoardUserInfo

data class LeaderBoardTesterData(
    val testerId: String = "",
    val name: String = "",
    val image: String = "",
    val badgeCount: Int = 0
) {
    constructor(info: LeaderBoardUserInfo?) : this(
        testerId = info?.id ?: "",
        name = info?.name ?: "",
        image = info?.avatarUrl ?: "",
        badgeCount = info?.badgesCount ?: 0
    )
}
