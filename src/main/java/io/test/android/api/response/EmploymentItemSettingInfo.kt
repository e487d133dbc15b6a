/*
 * Describes one employment entry with an id, title and caption, each a nullable String that
 * defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EmploymentItemSettingInfo(
	@JsonField(name = "id") val id: String? = null,
	@JsonField(name = "title") val title: String? = null,
	@JsonField(name = "caption") val caption: String? = null,
)
