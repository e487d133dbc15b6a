package io.test.android.api.response

import D7.e_2

data class SubmitFensaTraResponse(
    @e_2(name = "reproduction")
    val reproductionReport: SubmittedFensaTraReport? = null,

)
