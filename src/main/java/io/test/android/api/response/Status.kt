/*
 * Holds a name and description pair; neither has a default, yet both may be null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class Status(
    @Json(name = "name")
    val name: String?,

    @Json(name = "description")
    val description: String?
)
