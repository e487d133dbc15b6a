package io.test.android.api.response

import D7.e_2

data class Permission(
    @field:e_2(name = "allowed") val isAllowed: Boolean
)
