package io.test.android.api.request

import com.squareup.moshi.Json

/** Body that submits the tester's execution of a user story version. */
data class SubmitUserStoryRequest(
    @Json(name = "user_story_version_execution")
    val testAttempt: UserStoryVersionExecution
)
