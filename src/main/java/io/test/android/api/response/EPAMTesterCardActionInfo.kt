/*
 * Describes one card button: its label text, an optional external link, and the JSON key naming
 * the action.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EPAMTesterCardActionInfo(
	@JsonField(name = "button_text") val actionText: String? = null,
	@JsonField(name = "link") val externalLink: String? = null,
	@JsonField(name = "key") val actionType: String? = null,
)
