package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class AccountManagementSettingsInfo(
    @e_2(name = "access_and_locale_details")
    val accessAndLocaleDetails: AccessAndLocaleDetailsInfo? = null,
    @e_2(name = "paid_tests_details")
    val paidTestsDetails: PaidTestDetailsInfo? = null
)
