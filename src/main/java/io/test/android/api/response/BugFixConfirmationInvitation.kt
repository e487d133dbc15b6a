package io.test.android.api.response

import com.squareup.moshi.Json as e_2

import io.test.android.data.model.BugFixConfirmationExecution

data class BugFixConfirmationInvitation(
    @e_2(name = "id")
    val id: String = "",
    @e_2(name = "icon_name")
    val iconName: String = "",
    @e_2(name = "status")
    val status: String? = "",
    @e_2(name = "type")
    val type: String = "",
    @e_2(name = "additional_requirement")
    val furtherInstructions: String? = "",
    @e_2(name = "bug")
    val bug: BugReport? = null,
    @e_2(name = "external_bug")
    val externalBug: ExternalBug? = null,
    @e_2(name = "requirements")
    val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
    @e_2(name = "customer_test_environment")
    val customerTestEnvironment: CustomerTestEnvironment = CustomerTestEnvironment(),
    @e_2(name = "running_bug_fix_confirmation_execution")
    var runningExecution: BugFixConfirmationExecution? = null
)
