package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestingResults(
    @e_2(name = "bugs")
    var bugs: Int?,

    @e_2(name = "user_stories")
    var userStories: Int?,

    @e_2(name = "available_user_stories")
    var availableUserStories: Int?,

    @e_2(name = "available_test_cases")
    var availableTestCases: Int?
)
