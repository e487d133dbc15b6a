/*
 * Serves as the similar-bugs sheet's view model and adds nothing to BaseViewModel.
 */
package ui.testcycle

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

class SimilarBugsViewModel(
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {}
