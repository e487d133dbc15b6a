/*
 * Describes one card: its title and description, plus a list of EPAMTesterCardActionInfo buttons
 * read from the JSON key buttons into actions.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EPAMTesterCardInfo(
	@JsonField(name = "title") val title: String? = null,
	@JsonField(name = "description") val description: String? = null,
	@JsonField(name = "buttons") val actions: List<EPAMTesterCardActionInfo>? = null,
)
