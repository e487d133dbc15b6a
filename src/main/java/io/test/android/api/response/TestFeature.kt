/*
 * Models one test feature decoded from JSON with Moshi, where each property is bound to a JSON key
 * by its Json annotation. It nests user story versions, test case infos, bugs from the data model
 * and a counters object. All of its properties are mutable vars.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.Bug

/**
 * Some property names differ from their keys: testCasePayout reads test_case_amount,
 * testingResults reads counters, and userStories reads user_story_versions. id and
 * isReadConfirmationPresent have no default, so they must always be supplied.
 */
data class TestFeature(@Json(name = "id")
                       var id: String,
                       @Json(name = "feature_id")
                       var featureId: String?,
                       @Json(name = "title")
                       var title: String = "",
                       @Json(name = "howtofind")
                       var howToFind: String? = "",
                       @Json(name = "description")
                       var description: String? = "",
                       @Json(name = "test_case_amount")
                       var testCasePayout: String? = "",
                       @Json(name = "tester_read_confirmation_present") var
                       isReadConfirmationPresent: Boolean,
                       @Json(name = "user_story_testing_access")
                       var isUserStoryTestingAllowed: Boolean?,
                       @Json(name = "enabled_bug_types")
                       var enabledBugTypes: List<String>? = null,

                       @Json(name = "user_story_versions") var userStories: List<UserStoryResponse>? = null,
                       @Json(name = "test_cases") var testCases: List<TestCaseInfo>? = null,
                       @Json(name = "bugs") var bugs: List<Bug>? = null,
                       @Json(name = "counters") var testingResults: TestingResults? = null,
                       @Json(name = "user_stories_configured") var storiesConfigured: Boolean? = null)
