/*
 * Moshi model of the access and locale settings section: a title, text-input descriptors for
 * email, password and timezone, and an info block, each null when omitted.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class AccessAndLocaleDetailsInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "email")
    val email: TextInputSettingFieldInfo? = null,
    @Json(name = "password")
    val password: TextInputSettingFieldInfo? = null,
    @Json(name = "timezone")
    val timezone: TextInputSettingFieldInfo? = null,
    @Json(name = "info")
    val info: AccountManagementAdditionalInfo? = null
)
