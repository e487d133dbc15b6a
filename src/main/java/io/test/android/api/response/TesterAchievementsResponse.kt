package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterAchievementsResponse(
    @field:e_2(name = "meta") val meta: TesterAchievementsMeta? = null,
    @field:e_2(name = "learn_progress") val learnProgress: LearnProgressInfo? = null
)
