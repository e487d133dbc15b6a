/*
 * Builds a TestingOpportunityRepository from the TesterApi resolved in the Koin scope.
 */
package app.di

import app.repository.TestingOpportunityRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TestingOpportunityRepositoryFactory : Function2<Scope, ParametersHolder, TestingOpportunityRepository> {
    fun create(scope: Scope, params: ParametersHolder): TestingOpportunityRepository {
        return TestingOpportunityRepository(
            scope.get<TesterApi>(),
        )
    }
    /**
     * Taking Scope as the first parameter matches Koin's receiver-style definition lambda, so this
     * object can be registered as the definition itself.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
