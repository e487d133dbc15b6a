/*
 * Moshi model holding two nullable permission entries read from the send_referral and
 * access_billing keys.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class MePermissionInfo(

    @Json(name = "send_referral")
    val referralPermission: PermissionItemInfo? = null,

    @Json(name = "access_billing")
    val billingPermission: PermissionItemInfo? = null

)
