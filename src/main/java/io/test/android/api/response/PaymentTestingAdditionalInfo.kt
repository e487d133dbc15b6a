package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PaymentTestingAdditionalInfo(
    @field:e_2(name = "key") val key: String? = null,
    @field:e_2(name = "text") val text: String? = null,
    @field:e_2(name = "button_text") val actionText: String? = null,
    @field:e_2(name = "link") val link: String? = null,
    @field:e_2(name = "position") val position: Int? = null
)
