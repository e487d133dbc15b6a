/*
 * Wraps a single "id" field, kept as a nullable String.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class IdFieldInfo(
    @SerializedName(name = "id")
    val id: String? = null
)
