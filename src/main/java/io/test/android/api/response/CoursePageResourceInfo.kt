/*
 * Describes one resource attached to a course page. The JSON key source fills sourceUrl, and
 * youtubeVideoId is kept as a separate field.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CoursePageResourceInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "resource_type") val resourceType: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "source") val sourceUrl: String? = null,
    @Json(name = "youtube_video_id") val youtubeVideoId: String? = null
)
