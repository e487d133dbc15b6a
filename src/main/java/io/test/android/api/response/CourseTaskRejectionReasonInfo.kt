package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseTaskRejectionReasonInfo(
    @e_2(name = "review")
    val comment: String? = null,
    @e_2(name = "description")
    val description: String? = null,
)
