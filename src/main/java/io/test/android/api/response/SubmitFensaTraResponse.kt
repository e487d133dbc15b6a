package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class SubmitFensaTraResponse(
    @e_2(name = "reproduction")
    val reproductionReport: SubmittedFensaTraReport? = null,

)
