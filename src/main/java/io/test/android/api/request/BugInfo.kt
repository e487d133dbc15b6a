/*
 * Describes a bug for serialization: bugType is required, while title, location and steps default
 * to empty and are var so they can be set after construction.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.StepItem

data class BugInfo(
    @JsonName(name = "bug_type")
    val bugType: String,

    @JsonName(name = "title")
    var title: String = "",

    @JsonName(name = "location")
    var url: String = "",

    @JsonName(name = "bug_steps_attributes")
    var steps: List<StepItem> = emptyList()
)
