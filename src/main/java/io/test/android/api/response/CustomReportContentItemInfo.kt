/*
 * Holds one custom report content entry, where value stays a plain string whatever type names.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportContentItemInfo(

    @JsonName(name = "key")
    val key: String? = null,

    @JsonName(name = "name")
    val name: String? = null,

    @JsonName(name = "type")
    val type: String? = null,

    @JsonName(name = "value")
    val value: String? = null,

    @JsonName(name = "position")
    val position: Int? = null
)
