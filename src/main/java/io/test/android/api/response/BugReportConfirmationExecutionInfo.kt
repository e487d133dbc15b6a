package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Model for confirmation execution info.
 *
 * @property id Confirmation execution id.
 * @property status Confirmation execution status.
 * @property timeLeft Time left for applying for confirmation.
 * @property comment Comment left by team member.
 * @property iconName Icon name.
 * @property createdAt Confirmation execution creation date.
 * @property device Device information.
 * @property reportRequirement Bug report requirement information.
 * @property screenSize Screen size.
 * @property browserVersion Browser version.
 * @property answer Answer to bug report confirmation question.
 * @property bug Bug report model.
 * @property payout Payout information.
 */
data class BugReportConfirmationExecutionInfo(
        @JsonName(name = "id")
        val id: String? = null,
        @JsonName(name = "status")
        val status: String? = null,
        @JsonName(name = "time_left")
        val timeLeft: Int? = null,
        @JsonName(name = "comment")
        val comment: String? = null,
        @JsonName(name = "icon_name")
        val iconName: String? = null,
        @JsonName(name = "created_at")
        val createdAt: String? = null,
        @JsonName(name = "device")
        val device: ReportedDevice? = null,
        @JsonName(name = "report_requirement")
        val reportRequirement: BugReportRequirementInfo? = null,
        @JsonName(name = "screen_size")
        val screenSize: String? = null,
        @JsonName(name = "browser_version")
        val browserVersion: String? = null,
        @JsonName(name = "answer")
        val answer: String? = null,
        @JsonName(name = "bug")
        val bug: BugReport? = null,
        @JsonName(name = "payout")
        val payout: TesterBillingInfo? = null
)
