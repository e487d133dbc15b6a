/*
 * Holds the chosen sort option and task-type filters; defaultState tells whether they match the
 * default view.
 */
package io.test.android.data.model

data class SelectedJalroDexFilters(
    var jalroDexFilterSortByData: JalroDexFilterSortByData?,
    val jalroDexFilterTaskTypeData: MutableList<JalroDexFilterTaskTypeData>  // the chips' close listener removes from it

) {

    /**
     * True only with no task types and sort key "asc"; a null sort option compares null to "asc"
     * and so counts as non-default.
     */
    val defaultState: Boolean
        get() =
            jalroDexFilterTaskTypeData.isEmpty() &&
                    jalroDexFilterSortByData?.key == SORT_BY_DATE_DEFAULT_VALUE

    companion object {
        const val SORT_BY_DATE_DEFAULT_VALUE = "asc"
    }
}
