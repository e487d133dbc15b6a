/*
 * Creates a DeepLinkViewModel from the scope's UserRepository and AnalyticsTracker and returns it
 * typed as ViewModel.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.repository.UserRepository
import app.viewmodel.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The ParametersHolder p2 is never read, so per-call arguments are ignored.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        DeepLinkViewModel(userRepo = p1.get(UserRepository::class), analyticsTracker = p1.get(AnalyticsTracker::class))
}
