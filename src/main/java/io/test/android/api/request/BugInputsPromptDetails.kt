package io.test.android.api.request

import json.JsonName

data class BugInputsPromptDetails(
    @field:JsonName(name = "bug")
    val bug: BugDetailsToOptimize? = null,
)
