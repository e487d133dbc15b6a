/*
 * Logs the tester referral link shared event through the inherited analytics tracker.
 */
package app.analytics

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

class TesterReferralAnalytics(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager) {

	fun trackReferralLinkShared() {
		analytics.logEvent("tester_referral_link_shared")
	}

}
