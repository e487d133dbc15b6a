/*
 * Builds a TesterActivityListRepository on top of the TesterApi resolved from the scope. Each call
 * yields a new repository, and the parameter holder goes unused.
 */
package app.di

import app.repository.TesterActivityListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class ProviderFactory: Function2<Scope, ParametersHolder, TesterActivityListRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TesterActivityListRepository =
        TesterActivityListRepository(
            apiService = p1.get(TesterApi::class)
        )
}
