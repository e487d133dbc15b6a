/*
 * Wraps optional bug details under the JSON key bug, defaulting to null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName

data class BugInputsPromptDetails(
    @JsonName(name = "bug")
    val bug: BugDetailsToOptimize? = null,
)
