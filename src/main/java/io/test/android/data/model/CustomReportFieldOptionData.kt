/*
 * Option model built from nullable API info. selected always starts false and is the only mutable
 * field.
 */
package io.test.android.data.model

import io.test.android.api.response.CustomReportFieldOptionInfo

data class CustomReportFieldOptionData(
    val id: String = "",
    val title: String = "",
    var selected: Boolean = false
) {

    constructor(
        info: CustomReportFieldOptionInfo?
    ) : this(
        info?.id ?: "",
        info?.title ?: "",
        false
    )

    fun isNotEmpty(): Boolean {
        // Both the id and the title must contain non-whitespace text.
        return id.isNotBlank() && title.isNotBlank()
    }
}
