/*
 * Holds which extra details a bug report confirmation asks for, plus an optional question, copied
 * field by field from the API response type.
 */
package io.test.android.data.model

import io.test.android.api.response.BugReportConfirmationRequirement

data class BugReportConfirmationRequirementData(
    val browserVersionEnabled: Boolean? = false,
    val cameraEnabled: Boolean? = false,
    val consoleEnabled: Boolean? = false,
    val internetSpeedEnabled: Boolean? = false,
    val logsEnabled: Boolean? = false,
    val question: String? = "",
    val screenSizeEnabled: Boolean? = false
) {

    /**
     * A null requirement or a null field passes null explicitly, so the false and empty-string
     * defaults are not used.
     */
    constructor(requirement: BugReportConfirmationRequirement?) : this(
        browserVersionEnabled = requirement?.browserVersionEnabled,
        cameraEnabled = requirement?.cameraEnabled,
        consoleEnabled = requirement?.consoleEnabled,
        internetSpeedEnabled = requirement?.internetSpeedEnabled,
        logsEnabled = requirement?.logsEnabled,
        question = requirement?.question,
        screenSizeEnabled = requirement?.screenSizeEnabled
    )
}
