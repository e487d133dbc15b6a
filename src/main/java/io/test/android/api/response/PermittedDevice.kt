/*
 * Plain class rather than a data class, so it has no value equality. Its id and label default to
 * empty.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

class PermittedDevice(
    @Json(name = "id") val id: String = "",
    @Json(name = "label") val label: String = ""
)
