package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EducationDetailsInfo(
	@field:JsonField(name = "title") val title: String? = null,
	@field:JsonField(name = "education_level") val educationLevel: SelectableTextFieldSettingInfo? = null,
	@field:JsonField(name = "fields_of_study") val studiedFields: SelectableTextFieldSettingInfo? = null,
)
