/*
 * Holds one bug id, read by Moshi from the JSON key id.
 */
package io.test.android.data.model

import com.squareup.moshi.Json as JsonName

data class BugItem(
        @JsonName(name = "id")
        val id: String = ""
)
