package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class FensaTraExecutionResponse(
    @e_2(name = "reproduction")
    val execution: FensaTraExecutionInfo? = null
)
