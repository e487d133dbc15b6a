package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferredTesterActivityInfo(
        @e_2(name = "description") val description: String? = null,
        @e_2(name = "points") val points: Int? = null,
        @e_2(name = "is_done") val done: Boolean? = null
)
