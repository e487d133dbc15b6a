/*
 * Field value read from JSON: one string under "single", a list under "multiple".
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class BugTypeFieldValueInfo(
    @Json(name = "single")
    val singleValue: String? = null,
    @Json(name = "multiple")
    val values: List<String>? = null
)
