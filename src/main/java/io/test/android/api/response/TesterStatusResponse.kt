package io.test.android.api.response

import D7.e_2

data class TesterStatusResponse(
    @field:e_2(name = "meta") val meta: CiroMeta? = null,
    @field:e_2(name = "state") val status: TesterStatusInfo? = null
)
