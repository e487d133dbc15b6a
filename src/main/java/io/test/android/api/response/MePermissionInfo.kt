package io.test.android.api.response

import D7.e_2

data class MePermissionInfo(

    @field:e_2(name = "send_referral")
    val referralPermission: PermissionItemInfo? = null,

    @field:e_2(name = "access_billing")
    val billingPermission: PermissionItemInfo? = null

)
