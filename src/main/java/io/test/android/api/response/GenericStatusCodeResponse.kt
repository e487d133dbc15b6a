package io.test.android.api.response

import D7.e_2

internal data class GenericStatusCodeResponse(
    @field:e_2(name = "status")
    val statusCode: Int? = null
)
