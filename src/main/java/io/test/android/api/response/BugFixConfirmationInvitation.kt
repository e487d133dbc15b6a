/*
 * Maps a bug fix confirmation invitation from JSON via Moshi, nesting the bug, external bug,
 * device requirements, test environment and any running execution. Several JSON keys get different
 * property names, such as additional_requirement to furtherInstructions.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

import io.test.android.data.model.BugFixConfirmationExecution

/**
 * Every property has a default, so an absent key falls back to it; status and furtherInstructions
 * default to empty strings, yet can still hold null.
 */
data class BugFixConfirmationInvitation(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "icon_name")
    val iconName: String = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "additional_requirement")
    val furtherInstructions: String? = "",
    @Json(name = "bug")
    val bug: BugReport? = null,
    @Json(name = "external_bug")
    val externalBug: ExternalBug? = null,
    @Json(name = "requirements")
    val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
    @Json(name = "customer_test_environment")
    val customerTestEnvironment: CustomerTestEnvironment = CustomerTestEnvironment(),
    @Json(name = "running_bug_fix_confirmation_execution")
    var runningExecution: BugFixConfirmationExecution? = null
)
