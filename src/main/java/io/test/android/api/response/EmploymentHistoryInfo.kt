package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EmploymentHistoryInfo(
	@field:JsonField(name = "key") val key: String? = null,
	@field:JsonField(name = "label") val label: String? = null,
	@field:JsonField(name = "values") val employments: List<EmploymentItemSettingInfo>? = null,
	@field:JsonField(name = "hint") val hint: String? = null,
	@field:JsonField(name = "editable") val editable: Boolean? = null,
	@field:JsonField(name = "position") val position: Int? = null,
)
