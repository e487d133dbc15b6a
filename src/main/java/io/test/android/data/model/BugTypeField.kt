/*
 * Moshi-mapped bug-report field with its key, optional label, required flag, choice options and
 * any preset value.
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class BugTypeField(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "label")
    val label: String?,
    @Json(name = "required")
    val required: Boolean,
    @Json(name = "options")
    val options: List<BugFieldOption> = emptyList(),
    @Json(name = "value")
    val value: BugTypeFieldValueInfo? = null
)
