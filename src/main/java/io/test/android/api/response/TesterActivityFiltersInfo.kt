/*
 * Holds time filter options; an absent time key gives an empty list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterActivityFiltersInfo(
    @Json(name = "time") val timeFilters: List<TesterActivityTimeFilterInfo>? = emptyList()
)
