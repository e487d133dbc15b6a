/*
 * Holds one unlock condition from JSON: its description and the server's is_met flag, which Moshi
 * reads into filled.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CourseUnlockConditionStatusInfo(
    @JsonName(name = "description")
    val description: String? = null,

    @JsonName(name = "is_met")
    val filled: Boolean? = null
)
