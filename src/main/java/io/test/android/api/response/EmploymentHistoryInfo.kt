/*
 * Uses the same key, label, hint, editable and position fields as EditableTextFieldSettingInfo.
 * Its JSON values key holds a list of EmploymentItemSettingInfo entries, exposed as employments,
 * and every field defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EmploymentHistoryInfo(
	@JsonField(name = "key") val key: String? = null,
	@JsonField(name = "label") val label: String? = null,
	@JsonField(name = "values") val employments: List<EmploymentItemSettingInfo>? = null,
	@JsonField(name = "hint") val hint: String? = null,
	@JsonField(name = "editable") val editable: Boolean? = null,
	@JsonField(name = "position") val position: Int? = null,
)
