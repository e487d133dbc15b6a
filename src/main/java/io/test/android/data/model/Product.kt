/*
 * Carries a product's id, name and app type, bound to JSON keys.
 */
package io.test.android.data.model

import com.squareup.moshi.Json as JsonName

class Product(
    @JsonName(name = "id")
    val id: Int,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "app_type")
    val appType: String
)
