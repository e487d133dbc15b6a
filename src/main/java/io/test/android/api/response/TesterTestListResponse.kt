package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterTestListResponse(
    @e_2(name = "meta")
    override val meta: ActivityListMeta? = null,
    @e_2(name = "data")
    override val activities: List<ActivityTestInfo>? = emptyList()
) : TesterActivityListResponse()
