/*
 * Constructs a TesterActivityRepository with the scope's TesterApi as its apiService. It creates a
 * fresh repository on each invocation and ignores the ParametersHolder.
 */
package app.di

import app.repository.TesterActivityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class ManagerFactory: Function2<Scope, ParametersHolder, TesterActivityRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TesterActivityRepository =
        TesterActivityRepository(
            apiService = p1.get(TesterApi::class)
        )
}
