/*
 * Holds the AI suggestion output read from the "prompt_output" key, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetBugAISuggestionsResponse(
    @Json(name = "prompt_output")
    val output: BugAISuggestionsOutputInfo? = null
)
