package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterActivityInfo(
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "name") val name: String? = null,
    @e_2(name = "total") val total: Int? = null,
    @e_2(name = "approved") val approved: Int? = null,
    @e_2(name = "rejected") val rejected: Int? = null,
    @e_2(name = "is_submitted") val submitted: Boolean? = false
)
