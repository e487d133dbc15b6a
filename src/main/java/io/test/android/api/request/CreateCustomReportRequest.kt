package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class CreateCustomReportRequest(
    @e_2(name = "custom_report") val reportInfo: CustomReportEnvironmentInfo
) {

    constructor(featureId: String?, reportTypeId: String?) : this(CustomReportEnvironmentInfo(featureId, reportTypeId))
}
