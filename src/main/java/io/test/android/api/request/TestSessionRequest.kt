/*
 * Wraps a TestSession, which may be null, under the test_session key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.api.response.TestSession

data class TestSessionRequest
(
        @Json(name = "test_session")
        val testSession: TestSession?
)
