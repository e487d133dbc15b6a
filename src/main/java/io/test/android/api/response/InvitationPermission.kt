/*
 * Wraps the device permission read from "can_choose_other_requirements", defaulting to an empty
 * DevicePermission.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationPermission(
    @JsonName(name = "can_choose_other_requirements")
    val devicePermission: DevicePermission = DevicePermission()
)
