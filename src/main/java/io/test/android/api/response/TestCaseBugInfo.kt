package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestCaseBugInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "title") val title: String? = null,
    @e_2(name = "bug_type") val bugType: BugType? = null,
)
