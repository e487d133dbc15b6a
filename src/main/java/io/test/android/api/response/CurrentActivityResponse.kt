/*
 * Maps current_activity to activeTask; unlike its siblings, this field has no default value.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CurrentActivityResponse(

    @JsonName(name = "current_activity")
    val activeTask: ActiveTaskInfo?
)
