package io.test.android.api.response

import serialization.JsonName

data class UserStoryDetailsResponse(
        @JsonName(name = "user_story_version")
        val userStoryResponse: UserStoryResponse
)
