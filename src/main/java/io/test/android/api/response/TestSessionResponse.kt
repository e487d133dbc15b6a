/*
 * Wraps a single session under test_session with an optional error message; both properties are
 * reassignable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestSessionResponse(
	@Json(name = "test_session")
	var testSession: TestSession,
	var error: String?
)
