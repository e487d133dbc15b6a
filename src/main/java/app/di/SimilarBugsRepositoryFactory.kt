/*
 * Builds a SimilarBugsRepository around the TesterApi resolved from the scope.
 */
package app.di

import app.repository.SimilarBugsRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SimilarBugsRepositoryFactory : Function2<Scope, ParametersHolder, SimilarBugsRepository> {
    /**
     * This factory builds SimilarBugsRepository, while SessionFactoryJ builds the separate
     * SimilarBugsRepository2 type.
     */
    fun create(scope: Scope, params: ParametersHolder): SimilarBugsRepository {
        return SimilarBugsRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
