/*
 * Nullable per-invitation counters; zenneLor holds the "known_bugs" value, and every field
 * defaults to null, so a missing counter stays distinct from zero.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationCountersInfo(
    @JsonName(name = "bugs")
    val bugs: Int? = null,
    @JsonName(name = "known_bugs")
    val zenneLor: Int? = null,
    @JsonName(name = "test_sessions")
    val testSessions: Int? = null,
    @JsonName(name = "chat_messages")
    val chatMessages: Int? = null,
    @JsonName(name = "my_reproductions")
    val myReproductions: Int? = null
)
