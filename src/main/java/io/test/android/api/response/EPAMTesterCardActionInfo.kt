package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EPAMTesterCardActionInfo(
	@field:JsonField(name = "button_text") val actionText: String? = null,
	@field:JsonField(name = "link") val externalLink: String? = null,
	@field:JsonField(name = "key") val actionType: String? = null,
)
