package model

import io.test.android.R

/**
 * What an InvitationAccessView shows the access of: the locked note it shows ([noteRes]) and whether its title
 * folds the section open and shut ([isExpandable]). Callers name it also shared.EnvironmentType,
 * shared.InvitationAccessType, media.AccessSource, access.AccessSourceType and access.AccessScope.
 */
enum class TestType(val noteRes: Int, val isExpandable: Boolean) {
    TEST_CYCLE(R.string.access_unlock_note_test_cycle, true),
    TEST_CASE(R.string.access_unlock_note_test_case, true),
    BUG_REPRODUCTION(R.string.access_unlock_note_bug_reproduction, false),
    BUG_FIX_CONFIRMATION(R.string.access_unlock_note_bug_fix_confirmation, false),
    BUG_REPORT_CONFIRMATION(R.string.access_unlock_note_bug_report_confirmation, false)
}
