/*
 * Moshi-mapped model of a bug fix confirmation as the JSON carries it, holding the id, type,
 * status, an optional extra requirement, the customer environment, the bug and any running
 * execution.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import io.test.android.api.response.CustomerTestEnvironment

/**
 * Every parameter has a default, so the class can be built with no arguments; id and nested
 * objects start null, while type and status start empty.
 */
class BugFixConfirmation(@Json(name = "id") var id: Int? = null,
                         @Json(name = "type") var type: String = "",
                         @Json(name = "status") var status: String = "",
                         @Json(name = "additional_requirement") var additionalRequirement: String? = null,
                         @Json(name = "customer_test_environment") var customerTestEnvironment: CustomerTestEnvironment? = null,
                         @Json(name = "bug") var bug: Bug? = null,
                         @Json(name = "running_bug_fix_confirmation_execution") var runningExecution: BugFixConfirmationExecution? = null)
