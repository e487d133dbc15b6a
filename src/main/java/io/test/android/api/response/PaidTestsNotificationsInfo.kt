package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PaidTestsNotificationsInfo(
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "label") val label: String? = null,
    @e_2(name = "editable") val editable: Boolean? = null,
    @e_2(name = "value") val value: Boolean? = null,
    @e_2(name = "info") val info: String? = null,
    @e_2(name = "button_text") val actionText: String? = null,
    @e_2(name = "position") val position: Int? = null
)
