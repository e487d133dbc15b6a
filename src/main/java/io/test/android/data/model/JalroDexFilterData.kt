/*
 * Pairs the sort options with the task-type options, and either list may be null.
 */
package io.test.android.data.model

data class JalroDexFilterData(
    val sortByData: List<JalroDexFilterSortByData>?,
    val filterTaskData: List<JalroDexFilterTaskTypeData>?
)
