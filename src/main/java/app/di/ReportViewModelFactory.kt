/*
 * Creates a ReportViewModel from the scope's ReferralRepository and AnalyticsTracker and returns
 * it as a plain ViewModel.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.report.ReportViewModel
import app.repository.ReferralRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * BillingViewModelFactory also requests ReferralRepository. Whether both get one instance
     * depends on how the scope defines it.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        ReportViewModel(
            repository = p1.get(ReferralRepository::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
