package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GenericStatusCodeResponse(
    @e_2(name = "status")
    val statusCode: Int? = null
)
