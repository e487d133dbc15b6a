/*
 * Links an input id to its most recent prompt output, either of which may be absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseBugAISuggestionsInfo(
    @Json(name = "id") val inputId: String? = null,
    @Json(name = "last_prompt_output") val latestOutput: CourseBugAISuggestionsOutputInfo? = null,
)
