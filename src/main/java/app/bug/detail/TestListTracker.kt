/*
 * Logs a screen view and a named event once, at construction: LOCKED lists get the locked names,
 * and every other list type gets the running names.
 */
package app.bug.detail

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import testing.ui.TestListFragment

class TestListTracker(testListType: TestListFragment.TestListType, analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager) {

    init {
        val (event, eventName) = if (testListType == TestListFragment.TestListType.LOCKED) {
            "screen_locked_tests" to "locked_test_cycle_list_accessed"
        } else {
            "screen_running_tests" to "running_test_cycle_list_accessed"
        }
        trackScreen(event)
        analyticsManager.logEvent(eventName)
    }
}
