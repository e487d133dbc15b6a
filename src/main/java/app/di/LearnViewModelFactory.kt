/*
 * Builds LearnViewModel from TesterAchievementsRepository, WebSsoRepository and AnalyticsTracker,
 * all resolved from the Koin scope.
 */
package app.di

import learn.LearnViewModel
import app.analytics2.AnalyticsTracker
import app.repository.TesterAchievementsRepository
import app.repository.WebSsoRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LearnViewModelFactory : Function2<Scope, ParametersHolder, LearnViewModel> {
    fun create(scope: Scope, params: ParametersHolder): LearnViewModel {
        // The arguments are passed by position, so any change to the LearnViewModel constructor
        // needs these lookups reordered to match.
        return LearnViewModel(
            scope.get<TesterAchievementsRepository>(),
            scope.get<WebSsoRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
