package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EmploymentItemSettingInfo(
	@field:JsonField(name = "id") val id: String? = null,
	@field:JsonField(name = "title") val title: String? = null,
	@field:JsonField(name = "caption") val caption: String? = null,
)
