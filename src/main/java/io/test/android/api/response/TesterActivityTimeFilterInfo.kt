package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterActivityTimeFilterInfo(
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "name") val name: String? = null,
    @e_2(name = "is_default") val default: Boolean? = null
)
