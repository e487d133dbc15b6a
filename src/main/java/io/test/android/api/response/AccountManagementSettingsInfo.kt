/*
 * Moshi model grouping the access-and-locale and paid-tests account settings sections, each null
 * when absent from the JSON.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class AccountManagementSettingsInfo(
    @Json(name = "access_and_locale_details")
    val accessAndLocaleDetails: AccessAndLocaleDetailsInfo? = null,
    @Json(name = "paid_tests_details")
    val paidTestsDetails: PaidTestDetailsInfo? = null
)
