package io.test.android.api.response

import json.JsonName

data class CustomReportBugInfo(

    @field:JsonName(name = "custom_report")
    val report: CustomReportInfo? = null
)
