/*
 * Sends a language key with a native flag that stays null unless given.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class AddLanguageSettingRequest(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "native")
    val native: Boolean? = null
)
