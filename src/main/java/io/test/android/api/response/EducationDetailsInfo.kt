/*
 * Groups an education section as a title plus two SelectableTextFieldSettingInfo settings, read
 * from the JSON keys education_level and fields_of_study.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EducationDetailsInfo(
	@JsonField(name = "title") val title: String? = null,
	@JsonField(name = "education_level") val educationLevel: SelectableTextFieldSettingInfo? = null,
	@JsonField(name = "fields_of_study") val studiedFields: SelectableTextFieldSettingInfo? = null,
)
