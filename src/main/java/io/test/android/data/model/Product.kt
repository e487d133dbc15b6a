package io.test.android.data.model

import com.squareup.moshi.Json as JsonName

class Product(
    @field:JsonName(name = "id")
    val id: Int,
    @field:JsonName(name = "name")
    val name: String,
    @field:JsonName(name = "app_type")
    val appType: String
)
