/*
 * Running confirmation execution from JSON; absent fields default to empty strings and a timeLeft
 * of zero.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class RunningBugReportConfirmationExecution(
    @JsonName(name = "created_at") val createdAt : String = "",
    @JsonName(name = "id") val id : String = "",
    @JsonName(name = "status") val status : String = "",
    @JsonName(name = "time_left") val timeLeft : Int = 0)
