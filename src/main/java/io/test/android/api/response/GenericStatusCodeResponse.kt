/*
 * Wraps the numeric "status" field of a response, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GenericStatusCodeResponse(
    @Json(name = "status")
    val statusCode: Int? = null
)
