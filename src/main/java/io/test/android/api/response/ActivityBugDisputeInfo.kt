/*
 * Carries one bug-dispute activity entry as parsed from JSON. Its convert method, from
 * TesterActivityInfoType, turns it into the ActivityBugDisputeData model. All fields here are
 * nullable, and convert replaces each null with an empty string so the model gets no nulls.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

import io.test.android.data.model.ActivityBugDisputeData

data class ActivityBugDisputeInfo (
	@JsonName(name = "bug_id")
	val bugId: String? = null,

	@JsonName(name = "company_name")
	val companyName: String? = null,

	@JsonName(name = "title")
	val title: String? = null,

	@JsonName(name = "test_cycle_id")
	val testCycleId: String? = null,

	@JsonName(name = "bug_severity")
	val bugSeverity: String? = null,

	@JsonName(name = "status")
	val status: String? = null,

	@JsonName(name = "icon_name")
	val iconName: String? = null,

	@JsonName(name = "created_at")
	val createdAt: String? = null
): TesterActivityInfoType {
	/**
	 * Severity and status also get their first letter title-cased, so "high" becomes "High", while
	 * an empty or already capitalised value passes through unchanged.
	 */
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
