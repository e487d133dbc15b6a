/*
 * Holds a tester levels payload read from JSON, pairing description text and an academy link with
 * the level and progression lists.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * Each Moshi Json name maps a snake_case key to a camelCase property, and every property defaults
 * to null.
 */
data class TesterLevelsResponse(
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "academy_url") val academyUrl: String? = null,
    @SerializedName(name = "progress_description") val progressDescription: String? = null,
    @SerializedName(name = "levels") val levels: List<TesterLevelInfo>? = null,
    @SerializedName(name = "level_progression") val levelProgression: List<TesterLevelProgressInfo>? = null
)
