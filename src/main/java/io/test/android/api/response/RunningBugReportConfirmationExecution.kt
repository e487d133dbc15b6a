package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class RunningBugReportConfirmationExecution(
    @field:JsonName(name = "created_at") val createdAt : String = "",
    @field:JsonName(name = "id") val id : String = "",
    @field:JsonName(name = "status") val status : String = "",
    @field:JsonName(name = "time_left") val timeLeft : Int = 0)
