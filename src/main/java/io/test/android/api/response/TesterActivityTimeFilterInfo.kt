package io.test.android.api.response

import D7.e_2

data class TesterActivityTimeFilterInfo(
    @field:e_2(name = "key") val key: String? = null,
    @field:e_2(name = "name") val name: String? = null,
    @field:e_2(name = "is_default") val default: Boolean? = null
)
