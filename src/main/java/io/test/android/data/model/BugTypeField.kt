package io.test.android.data.model

import com.squareup.moshi.Json

data class BugTypeField(
    @field:Json(name = "name")
    val name: String = "",
    @field:Json(name = "label")
    val label: String?,
    @field:Json(name = "required")
    val required: Boolean,
    @field:Json(name = "options")
    val options: List<BugFieldOption> = emptyList(),
    @field:Json(name = "value")
    val value: BugTypeFieldValueInfo? = null
)
