package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BugAISuggestionsOutputInfo(
    @field:SerializedName(name = "id")
    val id: String? = null,
    @field:SerializedName(name = "output")
    val output: BugPromptOutputInfo? = null
)
