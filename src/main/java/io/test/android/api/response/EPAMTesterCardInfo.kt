package io.test.android.api.response

import com.squareup.moshi.Json as JsonField

data class EPAMTesterCardInfo(
	@field:JsonField(name = "title") val title: String? = null,
	@field:JsonField(name = "description") val description: String? = null,
	@field:JsonField(name = "buttons") val actions: List<EPAMTesterCardActionInfo>? = null,
)
