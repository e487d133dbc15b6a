package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationCountersInfo(
    @field:JsonName(name = "bugs")
    val bugs: Int? = null,
    @field:JsonName(name = "known_bugs")
    val zenneLor: Int? = null,
    @field:JsonName(name = "test_sessions")
    val testSessions: Int? = null,
    @field:JsonName(name = "chat_messages")
    val chatMessages: Int? = null,
    @field:JsonName(name = "my_reproductions")
    val myReproductions: Int? = null
)
