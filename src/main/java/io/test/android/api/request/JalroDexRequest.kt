/*
 * Wraps an optional filter and paging values into one request body, asking for
 * "external_custom_tasks" as the included type by default.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

class JalroDexRequest(
    @Json(name = "filter")
    val filter: JalroDexFilter? = null,
    @Json(name = "included")
    val includedTypes: List<String> = listOf("external_custom_tasks"),
    @Json(name = "page")
    val page: Int? = null,
    @Json(name = "per_page")
    val perPage: Int? = null,
)
