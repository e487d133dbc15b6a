/*
 * Creates FeatureViewModel from a ReadConfirmationRepository, an ActiveTaskRepository and an
 * AnalyticsTracker, all resolved in the current scope.
 */
package app.di

import app.feature.FeatureViewModel
import app.analytics2.AnalyticsTracker
import app.repository.ActiveTaskRepository
import app.repository.ReadConfirmationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FeatureViewModelFactory : Function2<Scope, ParametersHolder, FeatureViewModel> {
    fun create(scope: Scope, params: ParametersHolder): FeatureViewModel {
        // ReadConfirmationRepositoryFactory builds the first dependency from TesterApi, so that
        // chain must also resolve before this view model can be made.
        return FeatureViewModel(
            scope.get<ReadConfirmationRepository>(),
            scope.get<ActiveTaskRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
