/*
 * Wraps the updated execution sent under "user_story_version_execution", which is declared
 * non-null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class UpdateUserStoryExecutionResponse(
    @Json(name = "user_story_version_execution") val userStoryExecution: UserStoryDetailsExecution
)
