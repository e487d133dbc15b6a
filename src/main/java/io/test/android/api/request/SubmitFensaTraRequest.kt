package io.test.android.api.request

import com.squareup.moshi.Json

/** Body that submits a bug reproduction report. */
data class SubmitFensaTraRequest(
    @Json(name = "reproduction")
    val report: FensaTraReport
)
