package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BugTypeField

data class CourseTaskSubmittableInfo(
    @e_2(name = "name")
    val name: String? = null,
    @e_2(name = "fields")
    val fields: List<BugTypeField>? = null,
)
