/*
 * Wraps a TesterReadConfirmation, which may be null, under the tester_read_confirmation key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TestReadConfirmationData(
        @Json(name = "tester_read_confirmation")
        val testerReadConfirmation: TesterReadConfirmation?
)
