/*
 * Builds a TesterRankingsRepository around the scope's TesterApi.
 */
package app.di

import app.repository.TesterRankingsRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TesterRankingsRepositoryFactory : Function2<Scope, ParametersHolder, TesterRankingsRepository> {
    /**
     * TesterApi is looked up on each call, and if the scope cannot resolve it, get throws and
     * nothing is constructed.
     */
    fun create(scope: Scope, params: ParametersHolder): TesterRankingsRepository {
        return TesterRankingsRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
