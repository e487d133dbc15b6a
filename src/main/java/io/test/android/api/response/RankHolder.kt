/*
 * Moshi-parsed profile entry; each field is nullable and stays null when its JSON key is missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RankHolder(
    @Json(name = "id") val id: String? = null,
    @Json(name = "screenname") val screenName: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "level") val profileLevel: ProfileLevelInfo? = null
)
