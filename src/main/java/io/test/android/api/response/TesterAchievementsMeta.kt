package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterAchievementsMeta(
    @e_2(name = "academy_link") val academyLink: String? = null,
    @e_2(name = "epam_tester_learn_card") val epamTesterCard: EPAMTesterCardInfo? = null
)
