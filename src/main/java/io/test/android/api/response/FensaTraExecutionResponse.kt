/*
 * Moshi response whose reproduction key fills an optional execution, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class FensaTraExecutionResponse(
    @Json(name = "reproduction")
    val execution: FensaTraExecutionInfo? = null
)
