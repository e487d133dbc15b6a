/*
 * Builds BugsListViewModel from a BugRepository and an AnalyticsTracker taken from the Koin scope.
 */
package app.di

import app.bug.detail.BugsListViewModel
import app.analytics2.AnalyticsTracker
import app.repository.BugRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugsListViewModelFactory : Function2<Scope, ParametersHolder, BugsListViewModel> {
    /**
     * BugRepository must itself resolve, and in this package SingleCacheFactory is the factory
     * that builds one from TesterApi.
     */
    fun create(scope: Scope, params: ParametersHolder): BugsListViewModel {
        return BugsListViewModel(
            scope.get<BugRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
