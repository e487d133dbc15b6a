/*
 * Request body naming the client platform, whose key list defaults to a single "android" entry.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class OperatingSystem(
    @Json(name = "key") val key: List<String> = listOf("android")
)
