/*
 * Holds a custom report's id, content items, and create and update links, each read from the JSON
 * key named in its Json annotation.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so callers must check each one before use.
 */
data class CustomReportInfo(
    @Json(name = "id")
    public val id: String? = null,

    @Json(name = "content")
    public val contentItems: List<CustomReportContentItemInfo>? = null,

    @Json(name = "create_custom_report_url")
    public val createReportLink: String? = null,

    @Json(name = "update_custom_report_url")
    public val updateReportLink: String? = null,
)
