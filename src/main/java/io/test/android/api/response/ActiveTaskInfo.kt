package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class ActiveTaskInfo(
	@field:JsonName(name = "activity_id")
	val id: String? = "",

	@field:JsonName(name = "subject_id")
	val taskId: String? = "",

	@field:JsonName(name = "test_cycle_id")
	val testCycleId: String? = "",

	@field:JsonName(name = "subject_type")
	val type: String? = "",

	@field:JsonName(name = "title")
	val title: String? = "",

	@field:JsonName(name = "subtitle")
	val subtitle: String? = "",

	@field:JsonName(name = "time_left")
	val timeLeft: Int? = 0,

	@field:JsonName(name = "total_length")
	val totalLength: Int? = 0,

	@field:JsonName(name = "thumbnail_url")
	val imageUrl: String? = ""
)
