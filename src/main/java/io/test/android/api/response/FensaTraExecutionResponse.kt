package io.test.android.api.response

import D7.e_2

data class FensaTraExecutionResponse(
    @field:e_2(name = "reproduction")
    val execution: FensaTraExecutionInfo? = null
)
