package io.test.android.api.response

import json.JsonName

data class CreateCustomReportResponse(

    @field:JsonName(name = "bug")
    val bug: CustomReportBugInfo? = null
)
