/*
 * Builds a BugFixConfirmationRepository from two scope lookups, TesterApi then UserPreferences,
 * passed by position in that order.
 */
package app.di

import app.repository.BugFixConfirmationRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugFixConfirmationRepositoryFactory : Function2<Scope, ParametersHolder, BugFixConfirmationRepository> {
    /**
     * Both lookups run before the constructor does, so if either type is missing from the scope,
     * get throws and no repository is made.
     */
    fun create(scope: Scope, params: ParametersHolder): BugFixConfirmationRepository {
        return BugFixConfirmationRepository(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
