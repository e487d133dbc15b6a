/*
 * Describes one custom report form field with its label and required flag, plus any selectable
 * options.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportFieldInfo(

    @JsonName(name = "name")
    val name: String? = null,

    @JsonName(name = "label")
    val label: String? = null,

    @JsonName(name = "required")
    val required: Boolean? = null,

    @JsonName(name = "options")
    val options: List<CustomReportFieldOptionInfo>? = null
)
