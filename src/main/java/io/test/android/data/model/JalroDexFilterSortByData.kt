/*
 * One sort option whose key defaults to "asc" and whose isSelected flag can change.
 */
package io.test.android.data.model

data class JalroDexFilterSortByData(
    val id: String = "",
    val key: String = "asc",
    val name: String,
    var isSelected: Boolean = false
)
