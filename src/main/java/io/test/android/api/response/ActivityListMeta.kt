package io.test.android.api.response

import json.JsonName

data class ActivityListMeta(
    @field:JsonName(name = "count") val count: Int? = null
)
