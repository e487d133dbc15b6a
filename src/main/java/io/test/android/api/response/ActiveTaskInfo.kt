/*
 * Holds one active task as read from JSON, with each property bound through Moshi's Json
 * annotation to the snake_case key named beside it, such as activity_id for id and thumbnail_url
 * for imageUrl.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable even though it has an empty-string or zero default, so readers of
 * these values still need null checks.
 */
data class ActiveTaskInfo(
	@JsonName(name = "activity_id")
	val id: String? = "",

	@JsonName(name = "subject_id")
	val taskId: String? = "",

	@JsonName(name = "test_cycle_id")
	val testCycleId: String? = "",

	@JsonName(name = "subject_type")
	val type: String? = "",

	@JsonName(name = "title")
	val title: String? = "",

	@JsonName(name = "subtitle")
	val subtitle: String? = "",

	@JsonName(name = "time_left")
	val timeLeft: Int? = 0,

	@JsonName(name = "total_length")
	val totalLength: Int? = 0,

	@JsonName(name = "thumbnail_url")
	val imageUrl: String? = ""
)
