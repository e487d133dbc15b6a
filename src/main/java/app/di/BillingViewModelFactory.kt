/*
 * Produces a ReferralViewModel from the scope's ReferralRepository and AnalyticsTracker.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.referral.ReferralViewModel
import app.repository.ReferralRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result type is ViewModel, so callers see a ReferralViewModel only after a cast.
 */
class BillingViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        ReferralViewModel(
            repository = p1.get(ReferralRepository::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
