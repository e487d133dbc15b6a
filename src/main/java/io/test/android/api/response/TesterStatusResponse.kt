/*
 * Wraps CiroMeta together with the tester status, which is read from the JSON "state" key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterStatusResponse(
    @Json(name = "meta") val meta: CiroMeta? = null,
    @Json(name = "state") val status: TesterStatusInfo? = null
)
