package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MePermissionInfo(

    @e_2(name = "send_referral")
    val referralPermission: PermissionItemInfo? = null,

    @e_2(name = "access_billing")
    val billingPermission: PermissionItemInfo? = null

)
