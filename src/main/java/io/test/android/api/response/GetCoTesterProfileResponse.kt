package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetCoTesterProfileResponse(
    @e_2(name = "tester")
    val coTesterProfile: CoTesterProfileInfo? = null
)
