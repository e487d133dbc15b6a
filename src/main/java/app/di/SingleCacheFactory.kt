/*
 * Builds a BugRepository from the TesterApi resolved in the Koin scope.
 */
package app.di

import app.repository.BugRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SingleCacheFactory : Function2<Scope, ParametersHolder, BugRepository> {
    /**
     * BugsListViewModelFactory asks the scope for a BugRepository, and this factory can supply
     * one.
     */
    fun create(scope: Scope, params: ParametersHolder): BugRepository {
        return BugRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
