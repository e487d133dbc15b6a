package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterProfileScreenNameInfo (
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "label") val label: String? = null,
    @e_2(name = "value") val value: String? = null,
    @e_2(name = "warning") val warning: TesterProfileScreenNameWarningInfo? = null,
    @e_2(name = "hint") val hint: String? = null,
    @e_2(name = "editable") val editable: Boolean? = null
)
