package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferredTesterInfo(
        @e_2(name = "id") val id: String? = null,
        @e_2(name = "screenname") val name: String? = null,
        @e_2(name = "activities_progress") val activityStatus: String? = null,
        @e_2(name = "avatar_url") val avatar: String? = null,
        @e_2(name = "activities") val activities: List<ReferredTesterActivityInfo>? = null
)
