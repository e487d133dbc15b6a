package io.test.android.api.response

import D7.e_2

data class GetCoTesterProfileResponse(
    @field:e_2(name = "tester")
    val coTesterProfile: CoTesterProfileInfo? = null
)
