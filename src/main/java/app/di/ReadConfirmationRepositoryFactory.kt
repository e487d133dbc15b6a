/*
 * Builds a ReadConfirmationRepository from the TesterApi found in the Koin scope.
 */
package app.di

import app.repository.ReadConfirmationRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ReadConfirmationRepositoryFactory : Function2<Scope, ParametersHolder, ReadConfirmationRepository> {
    /**
     * FeatureViewModelFactory asks the scope for this type as its first dependency.
     */
    fun create(scope: Scope, params: ParametersHolder): ReadConfirmationRepository {
        return ReadConfirmationRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
