package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Defaults keep the permissions chain non-null, so devices reads without null checks.
 */
data class InvitationPermissionsResponse(
    @JsonName(name = "tester_invitation_permission")
    val permissions: InvitationPermission = InvitationPermission()
) {
    // Shortcut to the devices the tester may choose from
    val devices: List<PermittedDevice> get() = permissions.devicePermission.devices
}
