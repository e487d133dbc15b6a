/*
 * Top-level achievements payload pairing the meta block with learning progress; either may be
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterAchievementsResponse(
    @Json(name = "meta") val meta: TesterAchievementsMeta? = null,
    @Json(name = "learn_progress") val learnProgress: LearnProgressInfo? = null
)
