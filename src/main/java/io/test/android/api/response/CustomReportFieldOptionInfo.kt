package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportFieldOptionInfo(

    @field:JsonName(name = "id")
    val id: String? = null,

    @field:JsonName(name = "title")
    val title: String? = null,

    @field:JsonName(name = "options")
    val options: List<CustomReportFieldOptionInfo>? = null
)
