/*
 * Request body whose reason serializes under the JSON key quit_reason via Moshi.
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class QuitTestRequest(
    @Json(name = "quit_reason") var reason: String,
)
