/*
 * Models one test session decoded from JSON with Moshi, mapping snake_case keys to properties and
 * nesting device, attachment, comment and session-length option records.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

/**
 * Only testerInvitationId is mutable, so it alone can be changed after decoding. comments is read
 * from the volumes key and deviceRequirements from requirements, so renaming a property leaves the
 * wire format alone, while editing a Json name changes which key is decoded.
 */
data class TestSession(
	@Json(name = "id")
	val id: String = "",
	@Json(name = "annotations")
	val annotations: String? = null,
	@Json(name = "ends_at")
	val endsAt: String? = null,
	@Json(name = "bug_count")
	val bugCount: Int? = null,
	@Json(name = "user_story_count")
	val userStoryCount: Int? = null,
	@Json(name = "test_cycle_id")
	val testCycleId: String? = null,
	@Json(name = "length")
	val length: Int? = null,
	@Json(name = "tester_invitation_id")
	var testerInvitationId: Int? = null,
	@Json(name = "extention_reason")
	val extensionReason: String? = null,
	@Json(name = "volumes")
	val comments: List<SessionComment>? = emptyList(),
	@Json(name = "requirements")
	val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
	@Json(name = "available_lengths")
	val availableSessionMinutes: List<FilterTextOptionInfo> = emptyList(),
	@Json(name = "device_configurations")
	val deviceConfigurations: List<DeviceItem> = emptyList(),
	@Json(name = "attachments")
	val attachments: List<AttachmentItem> = emptyList(),
	@Json(name = "devices")
	val selectedDevices: List<ReportedDevice> = emptyList()
)
