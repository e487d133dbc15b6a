package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import io.test.android.data.model.ActivityBugDisputeData

data class ActivityBugDisputeInfo (
	@field:JsonName(name = "bug_id")
	val bugId: String? = null,

	@field:JsonName(name = "company_name")
	val companyName: String? = null,

	@field:JsonName(name = "title")
	val title: String? = null,

	@field:JsonName(name = "test_cycle_id")
	val testCycleId: String? = null,

	@field:JsonName(name = "bug_severity")
	val bugSeverity: String? = null,

	@field:JsonName(name = "status")
	val status: String? = null,

	@field:JsonName(name = "icon_name")
	val iconName: String? = null,

	@field:JsonName(name = "created_at")
	val createdAt: String? = null
): TesterActivityInfoType {
	override fun convert(): ActivityBugDisputeData = ActivityBugDisputeData(
		bugId = bugId ?: "",
		companyName = companyName ?: "",
		title = title ?: "",
		testCycleId = testCycleId ?: "",
		bugSeverity = (bugSeverity ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
		status = (status ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
		iconName = iconName ?: "",
		createdAt = createdAt ?: ""
	)
}
