package io.test.android.api.response

import com.squareup.moshi.Json

data class Status(
    @field:Json(name = "name")
    val name: String?,

    @field:Json(name = "description")
    val description: String?
)
