/*
 * Moshi model of one user story returned by the API, with a non-null id that defaults to empty and
 * an optional nested execution.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class UserStoryResponse(
    @JsonName(name = "id")
    val id: String = "",
    @JsonName(name = "title")
    val title: String? = null,
    @JsonName(name = "status")
    val status: String? = null,
    @JsonName(name = "user_story_version_execution")
    val execution: UserStoryDetailsExecution? = null
)
