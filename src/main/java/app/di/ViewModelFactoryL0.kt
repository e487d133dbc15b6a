/*
 * Builds an AnalyticsOnlyViewModel whose only dependency is the scope's AnalyticsTracker.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.screen.AnalyticsOnlyViewModel
import app.analytics2.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ViewModelFactoryL0 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The return type is widened to ViewModel, so callers receive the base type and must cast to
     * reach AnalyticsOnlyViewModel members.
     */
    fun create(scope: Scope, params: ParametersHolder): ViewModel {
        return AnalyticsOnlyViewModel(
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
