/*
 * Moshi model carrying an optional attachment uuid, null by default.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CourseTaskAttachmentSubmissionInfo(
	@Json(name = "uuid")
	val uuid: String? = null
)
