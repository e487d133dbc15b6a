/*
 * Moshi request body granting a badge to a grantee with a comment; fields default to empty.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TesterAchievement(
    @Json(name = "grantee_id")
    val granteeId: String = "",

    @Json(name = "badge_id")
    val badgeId: String = "",

    @Json(name = "comment")
    val comment: String = ""
)
