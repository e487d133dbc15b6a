package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterActivityFiltersResponse(
    @e_2(name = "filters") val filters: TesterActivityFiltersInfo? = null
)
