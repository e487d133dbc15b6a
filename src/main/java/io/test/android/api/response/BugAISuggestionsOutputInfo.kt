/*
 * The id and prompt output of an AI suggestion for a bug, both defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BugAISuggestionsOutputInfo(
    @SerializedName(name = "id")
    val id: String? = null,
    @SerializedName(name = "output")
    val output: BugPromptOutputInfo? = null
)
