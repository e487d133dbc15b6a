package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class AccessAndLocaleDetailsInfo(
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "email")
    val email: TextInputSettingFieldInfo? = null,
    @e_2(name = "password")
    val password: TextInputSettingFieldInfo? = null,
    @e_2(name = "timezone")
    val timezone: TextInputSettingFieldInfo? = null,
    @e_2(name = "info")
    val info: AccountManagementAdditionalInfo? = null
)
