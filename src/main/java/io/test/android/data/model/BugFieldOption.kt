/*
 * The JSON shape of a bug field option read through Moshi, whose options list nests further
 * options of the same shape.
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class BugFieldOption(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "label")
    val label: String = "",
    @Json(name = "options_name")
    val optionsName: String = "",
    @Json(name = "options")
    val options: List<BugFieldOption>? = listOf()
)
