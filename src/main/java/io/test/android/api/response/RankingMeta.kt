package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RankingMeta(
    @e_2(name = "seconds_till_next_update") val refreshTime: Int? = null
)
