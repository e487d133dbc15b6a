package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageResourceInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "resource_type") val resourceType: String? = null,
    @e_2(name = "title") val title: String? = null,
    @e_2(name = "description") val description: String? = null,
    @e_2(name = "source") val sourceUrl: String? = null,
    @e_2(name = "youtube_video_id") val youtubeVideoId: String? = null
)
