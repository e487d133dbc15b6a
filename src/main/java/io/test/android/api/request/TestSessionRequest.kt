package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.api.response.TestSession

data class TestSessionRequest
(
        @e_2(name = "test_session")
        val testSession: TestSession?
)
