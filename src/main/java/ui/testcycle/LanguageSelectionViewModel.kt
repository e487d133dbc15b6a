/*
 * Logs an analytics event with the cycle id and both language names when the chosen language
 * differs from the current one.
 */
package ui.testcycle

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

class LanguageSelectionViewModel(
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    fun trackLanguageChange(
        testCycleId: String,
        inputLanguage: String,
        outputLanguage: String,
    ) {
        // Equal names, including both being "", log nothing.
        if (inputLanguage != outputLanguage) {
            val params = mapOf(
                "test_id" to testCycleId,
                "input_language" to inputLanguage,
                "output_language" to outputLanguage,
            )

            analytics.logEvent("default_language_changed", params)
        }
    }
}
