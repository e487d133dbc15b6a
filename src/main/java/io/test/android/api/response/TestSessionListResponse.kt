/*
 * Wraps the sessions list under test_sessions with an optional error message.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestSessionListResponse(
	@Json(name = "test_sessions")
	val testSessions: List<TestSession> = emptyList(),
	var error: String?
)
