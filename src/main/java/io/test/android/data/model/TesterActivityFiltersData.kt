/*
 * Wraps the response's time filters as models and picks the one flagged as default.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterActivityFiltersInfo

data class TesterActivityFiltersData(

                                        val timeFilters: List<TesterActivityTimeFilterData> = listOf()

                                    ) {

    constructor(info: TesterActivityFiltersInfo?) : this(
        info?.timeFilters?.map{ TesterActivityTimeFilterData(it) }.orEmpty()
    )
    
    /**
     * Returns the first filter flagged default. When none is flagged, or the list is empty, it
     * returns a freshly built default-valued filter, so callers never get null.
     */
    fun defaultTimeFilter() =
        timeFilters.firstOrNull{ it.default }
            ?: TesterActivityTimeFilterData()
}
