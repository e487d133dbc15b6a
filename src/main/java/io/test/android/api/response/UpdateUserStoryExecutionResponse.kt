package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class UpdateUserStoryExecutionResponse(
    @e_2(name = "user_story_version_execution") val userStoryExecution: UserStoryDetailsExecution
)
