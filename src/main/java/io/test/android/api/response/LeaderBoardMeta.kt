/*
 * Carries the invitation_link JSON string, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LeaderBoardMeta(
        @JsonName(name = "invitation_link")
        val invitationUrl: String? = null
)
