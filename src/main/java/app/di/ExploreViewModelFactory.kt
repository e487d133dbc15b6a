/*
 * Builds ExploreViewModel from three scope lookups, AnalyticsTracker, ExploreRepository and
 * UserPreferences, in the constructor's order.
 */
package app.di

import androidx.lifecycle.ViewModel
import explore.ExploreViewModel
import app.data.ExploreRepository
import app.prefs.UserPreferences
import app.analytics2.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ExploreViewModelFactory : Function2<Scope, ParametersHolder, ExploreViewModel> {
    fun create(scope: Scope, params: ParametersHolder): ExploreViewModel {
        // The three get calls run left to right, and the first type Koin cannot resolve throws and
        // stops construction.
        return ExploreViewModel(
            scope.get<AnalyticsTracker>(),
            scope.get<ExploreRepository>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
