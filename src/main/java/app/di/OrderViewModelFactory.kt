/*
 * Creates a LoginViewModel from the scope's LoginRepository and AnalyticsTracker and exposes it
 * only as ViewModel.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.repository.LoginRepository
import app.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call builds a new view model, and p2 is never consulted, so caller parameters have no
     * effect.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        LoginViewModel(
            loginRepo = p1.get(LoginRepository::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
