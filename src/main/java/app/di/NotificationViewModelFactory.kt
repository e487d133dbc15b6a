/*
 * Builds a TesterReferralAnalytics around the AnalyticsTracker fetched from the scope, returning a
 * new instance on each call and leaving the parameters unread.
 */
package app.di

import app.analytics.TesterReferralAnalytics
import app.analytics2.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationViewModelFactory : Function2<Scope, ParametersHolder, TesterReferralAnalytics> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TesterReferralAnalytics =
        TesterReferralAnalytics(
            analyticsManager = p1.get(AnalyticsTracker::class)
        )
}
