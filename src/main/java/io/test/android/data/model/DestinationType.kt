/*
 * Maps screen-name strings to typed navigation destinations.
 */
package io.test.android.data.model

enum class DestinationType(val screenName: String) {
    NONE(""),
    BUG_DETAILS("bug_details"),
    TEST_OVERVIEW("test_overview"),
    TEST_CHAT("test_chat"),
    INTERNAL_BFC("internal_bug_fix_confirmation"),
    EXTERNAL_BFC("external_bug_fix_confirmation"),
    BUG_REPRODUCTION("bug_reproduction_invitation"),
    BUG_REPORT_CONFIRMATION("bug_report_confirmation"),
    TEST_INVITATION_LIST("test_invitations"),
    EXPLORE_TEST_INVITATIONS("explore_test_invitations"),
    EXPLORE_AVAILABLE_TASKS("explore_available_tasks"),
    EXTERNAL_SINGLE_TASK("custom_task"),
    TEST_CASE_EXECUTION("test_case_execution"),
    TEST_FEATURE("test_feature"),
    ACADEMY_COURSE("course_page"),
    BADGE_DETAILS("badge_details"),
    LEARN_TAB("learn_main");

    companion object {
        /**
         * Linear search over entries comparing screenName exactly and case-sensitively. For
         * example, "test_chat" gives TEST_CHAT, while "Test_Chat", null or any unknown name gives
         * NONE.
         */
        fun findType(s: String?): DestinationType {
            return entries.firstOrNull {
                it.screenName == s
            } ?: NONE
        }
    }
}
