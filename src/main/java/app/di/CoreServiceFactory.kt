/*
 * Creates an ActiveTaskRepository backed by the scope's TesterApi, and the ParametersHolder
 * argument is unused.
 */
package app.di

import app.repository.ActiveTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class CoreServiceFactory: Function2<Scope, ParametersHolder, ActiveTaskRepository> {
    /**
     * Each call returns a fresh repository.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ActiveTaskRepository =
        ActiveTaskRepository(
            apiService = p1.get(TesterApi::class)
        )
}
