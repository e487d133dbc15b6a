package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetAccountManagementSettingsResponse(
    @field:e_2(name = "account_management")
    val accountManagementDetails: AccountManagementSettingsInfo? = null,
)
