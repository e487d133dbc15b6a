/*
 * Moshi-mapped flags for which bug reproduction and confirmation lists the user may open.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Each flag defaults to false, so any key the server leaves out denies access to that list.
 */
data class SingleJobPermission(
    @JsonName(name = "can_access_bug_reproduction_list")
    val bugReproductionsAllowed: Boolean = false,
    @JsonName(name = "can_access_internal_bug_fix_confirmation_list")
    val internalBugFixConfirmationsAllowed: Boolean = false,
    @JsonName(name = "can_access_external_bug_fix_confirmation_list")
    val externalBugFixConfirmationsAllowed: Boolean = false,
    @JsonName(name = "can_access_bug_report_confirmation_list")
    val bugReportConfirmationsAllowed: Boolean = false
)
