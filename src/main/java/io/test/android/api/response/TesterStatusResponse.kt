package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterStatusResponse(
    @e_2(name = "meta") val meta: CiroMeta? = null,
    @e_2(name = "state") val status: TesterStatusInfo? = null
)
