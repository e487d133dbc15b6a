package io.test.android.api.request

import com.squareup.moshi.Json as e_2

class JalroDexRequest(
    @e_2(name = "filter")
    val filter: JalroDexFilter? = null,
    @e_2(name = "included")
    val includedTypes: List<String> = listOf("external_custom_tasks"),
    @e_2(name = "page")
    val page: Int? = null,
    @e_2(name = "per_page")
    val perPage: Int? = null,
)
