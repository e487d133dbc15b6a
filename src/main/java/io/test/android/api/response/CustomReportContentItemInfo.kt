package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportContentItemInfo(

    @field:JsonName(name = "key")
    val key: String? = null,

    @field:JsonName(name = "name")
    val name: String? = null,

    @field:JsonName(name = "type")
    val type: String? = null,

    @field:JsonName(name = "value")
    val value: String? = null,

    @field:JsonName(name = "position")
    val position: Int? = null
)
