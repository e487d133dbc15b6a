package io.test.android.api.response

import D7.e_2

data class TesterActivityFiltersInfo(
    @field:e_2(name = "time") val timeFilters: List<TesterActivityTimeFilterInfo>? = emptyList()
)
