package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseBugPromptOutputInfo(
    @e_2(name = "summary") val summary: String? = null,
    @e_2(name = "fields") val fields: List<BugFieldGuidanceObservationInfo>? = null,
)
