package io.test.android.data.model

import com.squareup.moshi.Json

data class BugTypeFieldValueInfo(
    @field:Json(name = "single")
    val singleValue: String? = null,
    @field:Json(name = "multiple")
    val values: List<String>? = null
)
