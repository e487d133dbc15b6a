/*
 * Carries account management settings read from the "account_management" JSON object, null by
 * default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetAccountManagementSettingsResponse(
    @Json(name = "account_management")
    val accountManagementDetails: AccountManagementSettingsInfo? = null,
)
