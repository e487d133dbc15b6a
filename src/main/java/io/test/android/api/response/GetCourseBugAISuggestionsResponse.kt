/*
 * Reads the "prompt_input" JSON object into the output property, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetCourseBugAISuggestionsResponse(
    @Json(name = "prompt_input")
    val output: CourseBugAISuggestionsInfo? = null
)
