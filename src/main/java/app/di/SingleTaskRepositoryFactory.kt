/*
 * Builds a SingleTaskRepository around the TesterApi resolved from the Koin scope.
 */
package app.di

import app.repository.SingleTaskRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SingleTaskRepositoryFactory : Function2<Scope, ParametersHolder, SingleTaskRepository> {
    /**
     * Each call makes a new repository, and sharing one instance is left to how the factory is
     * registered.
     */
    fun create(scope: Scope, params: ParametersHolder): SingleTaskRepository {
        return SingleTaskRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
