/*
 * Creates a TestSessionRepository from the scope's TesterApi and UserPreferences.
 */
package app.di

import app.repository.TestSessionRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TestSessionRepositoryFactory : Function2<Scope, ParametersHolder, TestSessionRepository> {
    fun create(scope: Scope, params: ParametersHolder): TestSessionRepository {
        // TestOverviewViewModelFactory depends on this type, so a failure to resolve either
        // argument here shows up there as a Koin exception.
        return TestSessionRepository(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
