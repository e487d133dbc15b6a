package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterLevelsResponse(
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "academy_url") val academyUrl: String? = null,
    @field:SerializedName(name = "progress_description") val progressDescription: String? = null,
    @field:SerializedName(name = "levels") val levels: List<TesterLevelInfo>? = null,
    @field:SerializedName(name = "level_progression") val levelProgression: List<TesterLevelProgressInfo>? = null
)
