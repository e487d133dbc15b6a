/*
 * Passes the given tracker straight to BaseViewModel, adding no members.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

class AnalyticsComponent(analyticsManager: AnalyticsTracker) :
    BaseViewModel(analyticsManager)
