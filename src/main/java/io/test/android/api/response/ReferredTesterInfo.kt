/*
 * One referred tester with id, screenname, avatar URL, progress and a nested activity list; all
 * fields are nullable and default to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferredTesterInfo(
        @Json(name = "id") val id: String? = null,
        @Json(name = "screenname") val name: String? = null,
        @Json(name = "activities_progress") val activityStatus: String? = null,
        @Json(name = "avatar_url") val avatar: String? = null,
        @Json(name = "activities") val activities: List<ReferredTesterActivityInfo>? = null
)
