/*
 * Provides a BugJobRepository built around the TesterApi found in the Koin scope, with one new
 * instance per call.
 */
package app.di

import app.repository.BugJobRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class SyncFactory:Function2<Scope, ParametersHolder, BugJobRepository>{
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BugJobRepository =
        BugJobRepository(
            apiService = p1.get(TesterApi::class)
        )
}
