package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class UserStoryResponse(
    @field:JsonName(name = "id")
    val id: String = "",
    @field:JsonName(name = "title")
    val title: String? = null,
    @field:JsonName(name = "status")
    val status: String? = null,
    @field:JsonName(name = "user_story_version_execution")
    val execution: UserStoryDetailsExecution? = null
)
