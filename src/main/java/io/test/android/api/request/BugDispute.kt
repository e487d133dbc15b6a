/*
 * Holds the dispute message as "request_message", which may be null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class BugDispute(
    @Json(name = "request_message")
    val requestMessage: String?
)
