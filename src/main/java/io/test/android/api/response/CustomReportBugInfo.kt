/*
 * Nests a CustomReportInfo under the custom_report key of a bug object.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CustomReportBugInfo(

    @JsonName(name = "custom_report")
    val report: CustomReportInfo? = null
)
