/*
 * Describes one execution of a user story as Moshi decodes it, mapping each property to the JSON
 * key in its annotation and holding feature, tester, bug, attachment, requirement, device and
 * payout data as their own nested types.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Every field is nullable, so any key may be missing, but id alone defaults to an empty string
 * rather than null. Some names differ from their keys: userStoryId reads user_story_version_id and
 * deviceRequirement reads requirements.
 */
data class UserStoryDetailsExecution(
        @JsonName(name = "id")
        val id: String? = "",
        @JsonName(name = "title")
        val title: String? = null,
        @JsonName(name = "status")
        val status: String? = null,
        @JsonName(name = "comment")
        val comment: String? = null,
        @JsonName(name = "type")
        val type: String? = null,
        @JsonName(name = "manager_status")
        val managerStatus: String? = null,
        @JsonName(name = "feature")
        val feature: Feature? = null,
        @JsonName(name = "test_cycle_id")
        val testCycleId: String? = null,
        @JsonName(name = "user_story_version_id")
        val userStoryId: String? = null,
        @JsonName(name = "tester")
        val tester: TesterInfo? = null,
        @JsonName(name = "bug")
        val linkedBug: LinkedBug? = null,
        @JsonName(name = "finished_at")
        val finishedAt: String? = null,
        @JsonName(name = "time_left")
        val timeLeft: Int? = null,
        @JsonName(name = "total_length")
        val totalLength: Int? = null,
        @JsonName(name = "attachments")
        val attachments: List<AttachmentInfo>? = null,
        @JsonName(name = "requirements")
        val deviceRequirement: DeviceRequirementsInfo? = null,
        @JsonName(name = "devices")
        val devices: List<ReportedDevice>? = null,
        @JsonName(name = "payout")
        val payout: TesterBillingInfo? = null


)
