package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class TestSession(
	@field:Json(name = "id")
	val id: String = "",
	@field:Json(name = "annotations")
	val annotations: String? = null,
	@field:Json(name = "ends_at")
	val endsAt: String? = null,
	@field:Json(name = "bug_count")
	val bugCount: Int? = null,
	@field:Json(name = "user_story_count")
	val userStoryCount: Int? = null,
	@field:Json(name = "test_cycle_id")
	val testCycleId: String? = null,
	@field:Json(name = "length")
	val length: Int? = null,
	@field:Json(name = "tester_invitation_id")
	var testerInvitationId: Int? = null,
	@field:Json(name = "extention_reason")
	val extensionReason: String? = null,
	@field:Json(name = "volumes")
	val comments: List<SessionComment>? = emptyList(),
	@field:Json(name = "requirements")
	val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
	@field:Json(name = "available_lengths")
	val availableSessionMinutes: List<FilterTextOptionInfo> = emptyList(),
	@field:Json(name = "device_configurations")
	val deviceConfigurations: List<DeviceItem> = emptyList(),
	@field:Json(name = "attachments")
	val attachments: List<AttachmentItem> = emptyList(),
	@field:Json(name = "devices")
	val selectedDevices: List<ReportedDevice> = emptyList()
)
