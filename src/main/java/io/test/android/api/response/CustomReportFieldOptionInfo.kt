/*
 * Defines a selectable option that can hold its own options list, forming a tree.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportFieldOptionInfo(

    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "title")
    val title: String? = null,

    @JsonName(name = "options")
    val options: List<CustomReportFieldOptionInfo>? = null
)
