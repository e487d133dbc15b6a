package io.test.android.data.model

import com.squareup.moshi.Json as e_2
import io.test.android.api.response.CustomerTestEnvironment

class BugFixConfirmation(@e_2(name = "id") var id: Int? = null,
                         @e_2(name = "type") var type: String = "",
                         @e_2(name = "status") var status: String = "",
                         @e_2(name = "additional_requirement") var additionalRequirement: String? = null,
                         @e_2(name = "customer_test_environment") var customerTestEnvironment: CustomerTestEnvironment? = null,
                         @e_2(name = "bug") var bug: Bug? = null,
                         @e_2(name = "running_bug_fix_confirmation_execution") var runningExecution: BugFixConfirmationExecution? = null)
