package app.di

import androidx.lifecycle.ViewModel
import app.analytics.TesterReferralAnalytics
import app.analytics2.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        TesterReferralAnalytics(
            analyticsTracker = p1.get(AnalyticsTracker::class)
        )
}
