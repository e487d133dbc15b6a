/*
 * Creates an ExecutionRepository backed by the TesterApi from the scope, and the ParametersHolder
 * is unused.
 */
package app.di

import app.repository.ExecutionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class DataSourceFactory: Function2<Scope, ParametersHolder, ExecutionRepository> {
    /**
     * A new repository is built per call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ExecutionRepository =
        ExecutionRepository(
            apiService = p1.get(TesterApi::class)
        )
}
