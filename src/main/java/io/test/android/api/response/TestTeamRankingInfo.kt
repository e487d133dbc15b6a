/*
 * Moshi maps one team ranking entry from JSON onto these properties, using the key names given in
 * each @Json annotation.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a key missing from the JSON leaves its property null.
 */
data class TestTeamRankingInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "screenname") val screenName: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "points") val points: Long? = null,
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "level") val profileLevel: ProfileLevelInfo? = null,
    @Json(name = "is_active") val recentlyActive: Boolean? = null
)
