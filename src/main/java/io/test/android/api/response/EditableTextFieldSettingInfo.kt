package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EditableTextFieldSettingInfo(
	@field:JsonField(name = "key") val key: String? = null,
	@field:JsonField(name = "label") val label: String? = null,
	@field:JsonField(name = "value") val value: String? = null,
	@field:JsonField(name = "hint") val hint: String? = null,
	@field:JsonField(name = "editable") val editable: Boolean? = null,
	@field:JsonField(name = "position") val position: Int? = null,
)
