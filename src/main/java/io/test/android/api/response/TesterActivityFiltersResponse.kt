package io.test.android.api.response

import D7.e_2

data class TesterActivityFiltersResponse(
    @field:e_2(name = "filters") val filters: TesterActivityFiltersInfo? = null
)
