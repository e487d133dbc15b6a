package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import io.test.android.data.model.ActivityBugFixConfirmationData

data class ActivityBugFixConfirmationInfo(
	@field:JsonName(name = "id")
	val id: String? = null,

	@field:JsonName(name = "company_name")
	val companyName: String? = null,

	@field:JsonName(name = "title")
	val title: String? = null,

	@field:JsonName(name = "severity")
	val severity: String? = null,

	@field:JsonName(name = "icon_name")
	val iconName: String? = null,

	@field:JsonName(name = "created_at")
	val createdAt: String? = null
) : TesterActivityInfoType {
	override fun convert(): ActivityBugFixConfirmationData = ActivityBugFixConfirmationData(
		id = id ?: "",
		companyName = companyName ?: "",
		title = title ?: "",
		severity = (severity ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
		iconName = iconName ?: "",
		createdAt = createdAt ?: ""
	)
}
