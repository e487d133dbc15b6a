package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetAccountManagementSettingsResponse(
    @e_2(name = "account_management")
    val accountManagementDetails: AccountManagementSettingsInfo? = null,
)
