/*
 * Wraps the non-nullable user_story_version object of a story details reply.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class UserStoryDetailsResponse(
        @JsonName(name = "user_story_version")
        val userStoryResponse: UserStoryResponse
)
