package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TesterAchievement(
    @e_2(name = "grantee_id")
    val granteeId: String = "",

    @e_2(name = "badge_id")
    val badgeId: String = "",

    @e_2(name = "comment")
    val comment: String = ""
)
