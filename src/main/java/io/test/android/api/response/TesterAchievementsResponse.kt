package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterAchievementsResponse(
    @e_2(name = "meta") val meta: TesterAchievementsMeta? = null,
    @e_2(name = "learn_progress") val learnProgress: LearnProgressInfo? = null
)
