/*
 * Pairs an optional test feature id with an optional report configuration id.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CustomReportEnvironmentInfo(
    @Json(name = "test_feature_id") val featureId: String? = null,
    @Json(name = "custom_report_configuration_id") val reportTypeId: String? = null
)
