/*
 * Moshi model of a tester's result counts; unlike the other models, its fields are mutable vars
 * with no defaults, so code constructing it must pass all four.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestingResults(
    @Json(name = "bugs")
    var bugs: Int?,

    @Json(name = "user_stories")
    var userStories: Int?,

    @Json(name = "available_user_stories")
    var availableUserStories: Int?,

    @Json(name = "available_test_cases")
    var availableTestCases: Int?
)
