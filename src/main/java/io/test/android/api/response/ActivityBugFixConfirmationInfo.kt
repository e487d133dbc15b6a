/*
 * Parsed JSON for a bug-fix confirmation activity. It is turned into
 * ActivityBugFixConfirmationData through TesterActivityInfoType.convert, with every null field
 * replaced by an empty string.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import io.test.android.data.model.ActivityBugFixConfirmationData

data class ActivityBugFixConfirmationInfo(
	@JsonName(name = "id")
	val id: String? = null,

	@JsonName(name = "company_name")
	val companyName: String? = null,

	@JsonName(name = "title")
	val title: String? = null,

	@JsonName(name = "severity")
	val severity: String? = null,

	@JsonName(name = "icon_name")
	val iconName: String? = null,

	@JsonName(name = "created_at")
	val createdAt: String? = null
) : TesterActivityInfoType {
	/**
	 * Only severity is reshaped: its first character is title-cased when lowercase, so "low"
	 * becomes "Low" and "" stays "".
	 */
	override fun convert(): ActivityBugFixConfirmationData = ActivityBugFixConfirmationData(
		id = id ?: "",
		companyName = companyName ?: "",
		title = title ?: "",
		severity = (severity ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
		iconName = iconName ?: "",
		createdAt = createdAt ?: ""
	)
}
