package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BugDetails

/** Body that submits or updates a bug report. */
data class SubmitBugRequest(
    @Json(name = "bug")
    val bug: BugDetails
)
