package io.test.android.api.response

import D7.e_2

data class TesterAchievementsResponse(
    @field:e_2(name = "meta") val meta: TesterAchievementsMeta? = null,
    @field:e_2(name = "learn_progress") val learnProgress: LearnProgressInfo? = null
)
