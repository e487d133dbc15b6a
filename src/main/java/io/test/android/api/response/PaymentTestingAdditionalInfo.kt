/*
 * Moshi-mapped response item holding text, an action label read from "button_text", a link and a
 * position. Keys missing from the JSON stay null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PaymentTestingAdditionalInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "button_text") val actionText: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "position") val position: Int? = null
)
