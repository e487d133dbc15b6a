package io.test.android.api.request

import json.JsonName

data class Category(
    @field:JsonName(name = "key")
    val key: List<String> = listOf("smartphone", "tablet")
)
