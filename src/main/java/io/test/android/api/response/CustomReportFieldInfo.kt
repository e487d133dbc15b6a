package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportFieldInfo(

    @field:JsonName(name = "name")
    val name: String? = null,

    @field:JsonName(name = "label")
    val label: String? = null,

    @field:JsonName(name = "required")
    val required: Boolean? = null,

    @field:JsonName(name = "options")
    val options: List<CustomReportFieldOptionInfo>? = null
)
