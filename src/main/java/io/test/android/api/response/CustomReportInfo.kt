package io.test.android.api.response

import com.squareup.moshi.Json

data class CustomReportInfo(
    @field:Json(name = "id")
    public val id: String? = null,

    @field:Json(name = "content")
    public val contentItems: List<CustomReportContentItemInfo>? = null,

    @field:Json(name = "create_custom_report_url")
    public val createReportLink: String? = null,

    @field:Json(name = "update_custom_report_url")
    public val updateReportLink: String? = null,
)
