package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.StepItem

data class BugInfo(
    @field:JsonName(name = "bug_type")
    val bugType: String,

    @field:JsonName(name = "title")
    var title: String = "",

    @field:JsonName(name = "location")
    var url: String = "",

    @field:JsonName(name = "bug_steps_attributes")
    var steps: List<StepItem> = emptyList()
)
