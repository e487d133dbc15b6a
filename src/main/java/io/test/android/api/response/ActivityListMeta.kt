/*
 * Holds the optional item count read from a response's "count" key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class ActivityListMeta(
    @JsonName(name = "count") val count: Int? = null
)
