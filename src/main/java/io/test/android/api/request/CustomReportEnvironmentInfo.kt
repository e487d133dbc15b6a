package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class CustomReportEnvironmentInfo(
    @e_2(name = "test_feature_id") val featureId: String? = null,
    @e_2(name = "custom_report_configuration_id") val reportTypeId: String? = null
)
