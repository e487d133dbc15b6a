/*
 * Request body for a custom report, sent under the key custom_report.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CreateCustomReportRequest(
    @Json(name = "custom_report") val reportInfo: CustomReportEnvironmentInfo
) {

    /**
     * Either id may be null and is passed through as is.
     */
    constructor(featureId: String?, reportTypeId: String?) : this(CustomReportEnvironmentInfo(featureId, reportTypeId))
}
