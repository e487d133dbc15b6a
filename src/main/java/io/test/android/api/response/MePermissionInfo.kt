package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MePermissionInfo(

    @field:e_2(name = "send_referral")
    val referralPermission: PermissionItemInfo? = null,

    @field:e_2(name = "access_billing")
    val billingPermission: PermissionItemInfo? = null

)
