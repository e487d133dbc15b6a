package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.Bug

data class TestFeature(@e_2(name = "id")
                       var id: String,
                       @e_2(name = "feature_id")
                       var featureId: String?,
                       @e_2(name = "title")
                       var title: String = "",
                       @e_2(name = "howtofind")
                       var howToFind: String? = "",
                       @e_2(name = "description")
                       var description: String? = "",
                       @e_2(name = "test_case_amount")
                       var testCasePayout: String? = "",
                       @e_2(name = "tester_read_confirmation_present") var
                       isReadConfirmationPresent: Boolean,
                       @e_2(name = "user_story_testing_access")
                       var isUserStoryTestingAllowed: Boolean?,
                       @e_2(name = "enabled_bug_types")
                       var enabledBugTypes: List<String>? = null,

                       @e_2(name = "user_story_versions") var userStories: List<UserStoryResponse>? = null,
                       @e_2(name = "test_cases") var testCases: List<TestCaseInfo>? = null,
                       @e_2(name = "bugs") var bugs: List<Bug>? = null,
                       @e_2(name = "counters") var testingResults: TestingResults? = null,
                       @e_2(name = "user_stories_configured") var storiesConfigured: Boolean? = null)
