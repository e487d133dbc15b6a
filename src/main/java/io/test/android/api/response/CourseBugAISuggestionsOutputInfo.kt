/*
 * Pairs an output id with the parsed prompt output it carries.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseBugAISuggestionsOutputInfo(
    @Json(name = "id") val outputId: String? = null,
    @Json(name = "output") val output: CourseBugPromptOutputInfo? = null,
)
