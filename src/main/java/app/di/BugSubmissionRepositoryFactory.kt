/*
 * Creates a BugSubmissionRepository wired with the scope's TesterApi and UserPreferences, in that
 * order.
 */
package app.di

import app.repository.BugSubmissionRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugSubmissionRepositoryFactory : Function2<Scope, ParametersHolder, BugSubmissionRepository> {
    /**
     * Each call builds a new repository, and whether Koin reuses it depends on how this factory is
     * registered.
     */
    fun create(scope: Scope, params: ParametersHolder): BugSubmissionRepository {
        return BugSubmissionRepository(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
