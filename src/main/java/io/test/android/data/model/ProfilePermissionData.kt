/*
 * Holds whether the user may send referrals and access billing; a null info object or missing
 * permission entry counts as not allowed.
 */
package io.test.android.data.model

import io.test.android.api.response.MePermissionInfo

data class ProfilePermissionData(
    val sendReferralAllowed: Boolean = false,
    val accessBillingAllowed: Boolean = false
) {
    constructor(info: MePermissionInfo?) : this(
        sendReferralAllowed = info?.referralPermission?.allowed ?: false,
        accessBillingAllowed = info?.billingPermission?.allowed ?: false
    )
}
