/*
 * Builds a JalroDexRepository from two scope lookups, TesterApi followed by UserPreferences.
 */
package app.di

import app.repository.JalroDexRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class JalroDexRepositoryFactory : Function2<Scope, ParametersHolder, JalroDexRepository> {
    fun create(scope: Scope, params: ParametersHolder): JalroDexRepository {
        // Both dependencies are resolved before the constructor runs, and a missing definition for
        // either one makes get throw.
        return JalroDexRepository(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
