/*
 * Unwraps a reply whose bug key holds a CustomReportBugInfo, defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CreateCustomReportResponse(

    @JsonName(name = "bug")
    val bug: CustomReportBugInfo? = null
)
