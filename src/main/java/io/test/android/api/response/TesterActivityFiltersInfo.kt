package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterActivityFiltersInfo(
    @e_2(name = "time") val timeFilters: List<TesterActivityTimeFilterInfo>? = emptyList()
)
